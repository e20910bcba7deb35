/*
 * Pairs a PagingShelvesResponse with a needRefresh flag; the no-argument constructor leaves them
 * null and false.
 */
package jp.co.valvilio.readee.data.entity.response;

public class DeletePagingShelvesData {
    public PagingShelvesResponse response ;
    public boolean needRefresh ;

    public DeletePagingShelvesData(PagingShelvesResponse res , boolean refresh){
        response = res;
        needRefresh = refresh;
    }
    public DeletePagingShelvesData(){

    }
}
