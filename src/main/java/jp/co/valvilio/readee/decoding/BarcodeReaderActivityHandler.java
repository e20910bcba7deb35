package jp.co.valvilio.readee.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import io.github.xudaojie.qrcodelib.zxing.camera.CameraManager;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;

/**
 * Runs the scan loop of the barcode screen on the main thread: asks the camera for a preview
 * frame, has it decoded on a background thread, and asks for the next frame until one holds a
 * barcode. The decoded result goes to BarcodeReaderActivity.handleDecode and the loop pauses until
 * the screen sends R.id.restart_preview. quitSynchronously() ends the loop and the decode thread.
 */
public final class BarcodeReaderActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final BarcodeReaderActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private State state;

    /**
     * With decodeFormats null or empty every format zxing knows is tried; characterSet null leaves
     * zxing's default.
     */
    public BarcodeReaderActivityHandler(BarcodeReaderActivity activity, Collection<BarcodeFormat> decodeFormats,
                                        String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        multiFormatReader.setHints(hints);

        decodeThread = new HandlerThread("BarcodeDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((Bitmap) message.obj);
                }
            }
        };

        state = State.SUCCESS;
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj, null);
        } else if (message.what == DECODE_FAILED) {
            // Nothing found in that frame: try the next one.
            if (state == State.PREVIEW) {
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
            }
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
            activity.drawViewfinder();
        }
    }

    /**
     * Runs on the decode thread.
     */
    private void decode(Bitmap frame) {
        Result result = null;
        if (frame != null) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            try {
                result = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException e) {
                // no barcode in this frame
            } finally {
                multiFormatReader.reset();
            }
        }
        if (result != null) {
            Message.obtain(this, DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(this, DECODE_FAILED).sendToTarget();
        }
    }
}
