// Stand-in for QRCodeLib's camera manager (io.github.xudaojie:QRCodeLib), which no registry serves. The
// camera is a device: the frames it would deliver are handed in as a bitmap with setFrame, and
// requestPreviewFrame passes the current one on while the driver is open.
package io.github.xudaojie.qrcodelib.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static CameraManager sCameraManager;

    private boolean mOpen;
    private Bitmap mFrame;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (sCameraManager == null) {
            sCameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return sCameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        mOpen = true;
    }

    public void closeDriver() {
        mOpen = false;
    }

    /**
     * The picture in front of the camera; it stays there until another one (or null) is handed in.
     */
    public void setFrame(Bitmap frame) {
        mFrame = frame;
    }

    /**
     * Sends the current frame to the handler as the message's obj; nothing while the driver is
     * closed or no frame is in front of the camera.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (mOpen && mFrame != null && handler != null) {
            handler.obtainMessage(message, mFrame).sendToTarget();
        }
    }
}
