package jp.co.valvilio.readee.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API: the request managers Glide hands out are GlideRequests,
 * because com.bumptech.glide.GeneratedAppGlideModuleImpl builds them.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * An Activity or FragmentActivity context ties the requests to its lifecycle, any other
     * context to the application's.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
