/*
 * Subclasses Glide's RequestManager so that requests it builds are GlideRequest and the options it
 * stores are GlideOptions. as is the single factory: the superclass builds the builders for
 * asBitmap, asGif, asDrawable, load, download and asFile through it, which is what makes the casts
 * in the overrides here hold. setRequestOptions wraps plain RequestOptions before storing them.
 * The default-option and listener methods only narrow their return type to GlideRequests for
 * chaining.
 */
package jp.co.valvilio.readee.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Extension of {@link RequestManager} created automatically by the
 * Glide annotation processor. This extension contains both an exhaustive
 * list of all of the generated methods in {@link RequestManager} as well
 * as the methods from classes included in your application module with
 * @{@link com.bumptech.glide.annotation.GlideExtension} and
 * @{@link com.bumptech.glide.annotation.GlideOption} annotations.
 *
 * @see RequestManager
 * @see com.bumptech.glide.annotation.GlideExtension
 * @see com.bumptech.glide.annotation.GlideOption
 */
public class GlideRequests extends RequestManager
{
    /**
     * Arguments go straight to RequestManager; lifecycle lets the superclass start, pause and
     * clear this manager's requests along with the owning screen.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * A GlideOptions instance is stored as given, while any other RequestOptions is applied onto a
     * new GlideOptions, so its settings carry over and the stored options keep the GlideOptions
     * type.
     */
    @Override 
    protected void setRequestOptions(@NonNull RequestOptions requestOptions)
    {
        if (requestOptions instanceof GlideOptions) 
        {
            super.setRequestOptions(requestOptions);
        } else 
        {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    /**
     * Each request this manager hands out starts here, bound to the manager's glide and context;
     * this override is what gives the superclass-built requests their GlideRequest runtime type.
     */
    @NonNull 
    @Override 
    @CheckResult 
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
    {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Both default-option methods stay synchronized to match the superclass, guarding the stored
     * options against concurrent change; the cast returns this same manager typed as
     * GlideRequests.
     */
    @NonNull 
    @Override 
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions)
    {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull 
    @Override 
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions)
    {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Adds a listener that is notified for every request this manager starts; the cast only
     * narrows the return type.
     */
    @NonNull 
    @Override 
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener)
    {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * asBitmap, asGif and asDrawable give requests whose result is a Bitmap, GifDrawable or
     * Drawable; the superclass sets the decode options and the cast only narrows the type.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<Bitmap> asBitmap()
    {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<GifDrawable> asGif()
    {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<Drawable> asDrawable()
    {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Each load overload here starts a new Drawable request for the model, whereas the load
     * methods in GlideRequest set the model on a chain already begun.
     */
    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap)
    {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@Nullable Drawable drawable)
    {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@Nullable String string)
    {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@Nullable Uri uri)
    {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@Nullable File file)
    {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId)
    {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation") 
    @Deprecated 
    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@Nullable URL url)
    {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@Nullable byte[] model)
    {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull 
    @Override 
    public GlideRequest<Drawable> load(@Nullable Object model)
    {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * downloadOnly, download and asFile each yield a File-typed request whose result is the file
     * in Glide's cache rather than a decoded image.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<File> downloadOnly()
    {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<File> download(@Nullable Object model)
    {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<File> asFile()
    {
        return (GlideRequest<File>) super.asFile();
    }
}
