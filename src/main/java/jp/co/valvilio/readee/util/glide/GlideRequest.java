/*
 * Subclasses Glide's RequestBuilder so that its option, listener, thumbnail, load and clone
 * overrides return GlideRequest<TranscodeType> rather than the base type, letting a fluent chain
 * keep this type until into is called. Each override passes its arguments unchanged to the same
 * superclass method and casts the result back. GlideRequests.as makes instances through the
 * four-argument constructor. The two-argument constructor gives an existing builder a different
 * transcode class, and getDownloadOnlyRequest uses it to produce File requests.
 */
package jp.co.valvilio.readee.util.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Extension of {@link RequestBuilder} created automatically by the
 * Glide annotation processor. This extension contains both an exhaustive
 * list of all of the generated methods in {@link RequestBuilder} as well
 * as the methods from classes included in your application module with
 * @{@link com.bumptech.glide.annotation.GlideExtension} and
 * @{@link com.bumptech.glide.annotation.GlideOption} annotations.
 *
 * @see RequestBuilder
 * @see com.bumptech.glide.annotation.GlideExtension
 * @see com.bumptech.glide.annotation.GlideOption
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
    /**
     * Builds a request for transcodeClass from the settings held by other, so a configured builder
     * can be retyped, as getDownloadOnlyRequest does for File.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) 
    {
        super(transcodeClass, other);
    }

    /**
     * Starts a fresh request tied to requestManager and context; GlideRequests.as creates its
     * requests through this constructor.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) 
    {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Yields a File-typed request built from this one, with DOWNLOAD_ONLY_OPTIONS inherited from
     * RequestBuilder applied on top; apply is the override further down, so the chain already
     * returns GlideRequest<File>.
     */
    @NonNull 
    @CheckResult 
    @SuppressWarnings("unchecked") 
    @Override 
    protected GlideRequest<File> getDownloadOnlyRequest()
    {
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * The cast in this and each following override holds only while the superclass returns a
     * builder of this runtime class; a plain RequestBuilder result would raise ClassCastException
     * here.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier)
    {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * GridViewRecycleAdapter passes DiskCacheStrategy.ALL here for every image it loads.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
    {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority)
    {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * The placeholder overloads, and the fallback and error ones after them, each take either a
     * Drawable or a drawable resource id; the DrawableRes annotation lets lint flag an int that is
     * not a drawable id.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable)
    {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId)
    {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable)
    {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId)
    {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable)
    {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId)
    {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme)
    {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> override(int width, int height)
    {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * The single value is used by Glide as both width and height, so override(100) asks for the
     * same size as override(100, 100).
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> override(int size)
    {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * The Key is mixed into the cache key, so loads of equal models with different signatures are
     * cached apart; GridViewRecycleAdapter passes a Key built per grid cell.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> signature(@NonNull Key signature)
    {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * The type parameter Y ties the value to the Option's declared type, so a mismatched value
     * fails to compile instead of failing at load time.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value)
    {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz)
    {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format)
    {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * The IntRange annotations here and on frame give the accepted ranges, quality from 0 to 100
     * and frame time from 0 upward; nothing in this class checks them at run time.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value)
    {
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value)
    {
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format)
    {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> disallowHardwareConfig()
    {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy)
    {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> timeout(int value)
    {
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    /**
     * The optional and plain forms of centerCrop, fitCenter, centerInside and circleCrop come in
     * pairs and are forwarded alike; any difference between the two forms lies wholly in the
     * superclass.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> optionalCenterCrop()
    {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> centerCrop()
    {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> optionalFitCenter()
    {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> fitCenter()
    {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> optionalCenterInside()
    {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> centerInside()
    {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> optionalCircleCrop()
    {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> circleCrop()
    {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation)
    {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * Takes several bitmap transformations in one call; transforms below has the same parameter
     * list and keeps the superclass's deprecation so older callers still compile with a warning.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations)
    {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @SuppressWarnings({"unchecked", "varargs"}) 
    @NonNull 
    @CheckResult 
    @Override 
    @Deprecated 
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations)
    {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation)
    {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * This overload and apply, listener, addListener, error(RequestBuilder) and the load methods
     * carry no CheckResult annotation, so ignoring their return value draws no lint warning.
     */
    @NonNull 
    @Override 
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation)
    {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation)
    {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> dontTransform()
    {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> dontAnimate()
    {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * getDownloadOnlyRequest relies on this override, which keeps its result a GlideRequest<File>.
     */
    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options)
    {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions)
    {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * listener sets the listener for this request and replaces any set before, while addListener
     * adds one alongside the existing ones; both accept null.
     */
    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener)
    {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener)
    {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Unlike the Drawable and resource-id error overloads, this one takes a whole request to run
     * when the main load fails, so its type must match TranscodeType.
     */
    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder)
    {
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @NonNull 
    @Override 
    @CheckResult 
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder)
    {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    /**
     * Java accepts SafeVarargs only on static, final or private methods, so this overload must
     * stay final.
     */
    @SafeVarargs 
    @SuppressWarnings("varargs") 
    @NonNull 
    @CheckResult 
    @Override 
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders)
    {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    /**
     * Loads the same model as a thumbnail at the given fraction of the target size.
     */
    @NonNull 
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier)
    {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The overload is chosen from the argument's static type at compile time, so a String held in
     * an Object variable goes to load(Object); every overload accepts null.
     */
    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> load(@Nullable Object model)
    {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap)
    {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable)
    {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> load(@Nullable String string)
    {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> load(@Nullable Uri uri)
    {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> load(@Nullable File file)
    {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId)
    {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Kept with the superclass's deprecation so callers passing a URL still compile but see the
     * warning.
     */
    @SuppressWarnings("deprecation") 
    @NonNull 
    @Override @Deprecated 
    public GlideRequest<TranscodeType> load(@Nullable URL url)
    {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull 
    @Override 
    public GlideRequest<TranscodeType> load(@Nullable byte[] model)
    {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Returns a separate builder of the same type, so several requests can start from one
     * configured base; the class declares Cloneable for this.
     */
    @CheckResult 
    @Override 
    public GlideRequest<TranscodeType> clone()
    {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
