/*
 * Fetches missing finish-read dates for books from a server and saves them locally.
 * supplementFinishReadSetDate asks the repository for book ids, and requestBookIdList sends them
 * in batches of 100. Each batch goes through a blocking call to callSupplementDataApi, so batches
 * run one after another on the calling thread. Instance fields shared across all batches track
 * whether a run is active, whether the current batch is the last, whether a GatWay error was seen
 * and how many retries have failed. Each stop path resets these fields so the next run can start.
 */
package jp.co.valvilio.readee.events;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.request.SupplementBookList;
import jp.co.valvilio.readee.data.entity.response.SupplementResponse;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.util.NetworkUtil;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@Singleton
public class SupplementBookEvent {
    /**
     * Guards against overlapping runs. It is set at the start of a run and cleared when the last
     * batch completes or the run aborts.
     */
    private boolean isSupplementingDate = false;
    private BookRepository bookRepository;
    /**
     * Counts consecutive failures across batches. A success resets it, and once it rises above 3
     * the run stops.
     */
    private int retryCount  =  0;
    private boolean gatWayError  = false;
    private boolean finalRequest  = false;

    @Inject
    public SupplementBookEvent(BookRepository bookRepository) {
        this.bookRepository = bookRepository;
    }


    public void supplementFinishReadSetDate() {
        //如果处于补全状态中 就不在触发直接return
        if (isSupplementingDate) {
            return;
        }
        isSupplementingDate = true;
        List<String> bookIdList = bookRepository.getNeedSupplementBook();
        if (bookIdList == null || bookIdList.isEmpty()) {
            isSupplementingDate = false;
            return;
        }
        // The copy means the later subList views rest on a list this class owns, not on the
        // repository's list.
        requestBookIdList(new ArrayList<>(bookIdList));
    }

    public void requestBookIdList(List<String> bookIdList) {
        // Example with 250 ids: the batches cover 0-100, 100-200 and 200-250. On the third,
        // nextStep 300 >= 250, so bookCount becomes 50 and finalRequest is set.
        int requestCount = 100;
        int size =  bookIdList.size();
        int requestStep = 0;
        while(requestStep < size) {
            ReadeeApplication application = ReadeeApplication.getInstance();
            boolean isNetwork = true;
            // With no application instance, the network is assumed to be available.
            if (application != null) {
                isNetwork = NetworkUtil.isNetworkAvailable(application);
            }
            // Checked before every batch, so a GatWay error or exhausted retries in one batch
            // stops all later batches.
            if (!isNetwork || gatWayError || retryCount > 3) {
                isSupplementingDate = false;
                finalRequest =  false;
                gatWayError = false;
                retryCount = 0;
                break;
            }
            int nextStep = requestStep + requestCount;
            int bookCount = requestCount;
            if (nextStep >= size) {
                //代表最后一次请求
                bookCount = size - requestStep;
                finalRequest =  true;
            }
            List<String> requestList = bookIdList.subList(requestStep, requestStep + bookCount);
            requestStep = nextStep;
            callSupplementDataApi(requestList);
        }
        // The last batch can end on an error without completing; reset so the next run can start.
        if (gatWayError || retryCount > 3) {
            isSupplementingDate = false;
            finalRequest =  false;
            gatWayError = false;
            retryCount = 0;
        }
    }

    public void callSupplementDataApi(final List<String>requestList) {
        SupplementBookList supplementBookList = new SupplementBookList();
        supplementBookList.bookIdList = requestList;
        // toBlocking makes this method wait until the response is handled, including any nested
        // retries, before the batch loop moves on.
        bookRepository.finishReadSetDateList(supplementBookList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toBlocking()
                .subscribe(new Subscriber<SupplementResponse>() {
                    @Override
                    public void onCompleted() {
                        // Only the last batch ends the run; earlier batches leave the flags set.
                        if (finalRequest) {
                            finalRequest = false;
                            isSupplementingDate = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any message containing 504 or GatWay counts. That case is not retried,
                        // and the loop stops at its next check. A null message falls to the retry
                        // path.
                        if (e.getLocalizedMessage() != null && (("504GatWay").equals(e.getLocalizedMessage()) || e.getLocalizedMessage().contains("504") || e.getLocalizedMessage().contains("GatWay"))) {
                            gatWayError =  true;
                        } else {
                            errorHandle(requestList);
                        }
                    }
                    @Override
                    public void onNext(SupplementResponse supplementResponse) {
                        // A success resets the shared retry count, so a later failure starts
                        // counting from zero again.
                        if (supplementResponse.success) {
                            retryCount = 0;
                            List<SupplementResponse.SupplementData> bookDataList = supplementResponse.supplementDataList;
                            if (bookDataList == null || bookDataList.isEmpty()) {
                                return;
                            }
                            for(int i = 0; i< bookDataList.size(); i++) {
                                SupplementResponse.SupplementData supplementData = bookDataList.get(i);
                                // Entries missing a book id or a date are skipped. The others are
                                // converted with DateUtil and saved one at a time.
                                if (supplementData != null && supplementData.bookId != null && supplementData.finishReadSetDate != null) {
                                    Timestamp timestamp = DateUtil.stringToTimestampToImport(supplementData.finishReadSetDate);
                                    bookRepository.saveFinishReadSetDate(supplementData.bookId,timestamp);
                                }
                            }
                        } else {
                            errorHandle(requestList);
                        }

                    }
                });
    }

    /**
     * Retries the same batch from inside the failing callback. Counts 1 to 3 trigger a new call;
     * the fourth failure returns and leaves retryCount at 4, so the loop aborts.
     */
    private void errorHandle(List<String> requestList) {
        retryCount++;
        if (retryCount > 3) {
            return;
        }
        callSupplementDataApi(requestList);
    }
}
