/*
 * Plugs ImageFid models into Glide's loading pipeline as a source of InputStreams. The nested
 * Factory returns a new loader on each build call. handles() decides whether Glide may use this
 * loader for a given model. buildLoadData then pairs a cache key built from the model with an
 * ImageFidFetcher, which does the reading.
 */
package jp.co.valvilio.readee.util.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import jp.co.valvilio.readee.util.glide.model.ImageFid;

public class ImageFidLoader implements ModelLoader<ImageFid, InputStream> {
    static public  class Factory implements ModelLoaderFactory<ImageFid, InputStream> {
        @Override
        public ModelLoader<ImageFid, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageFidLoader();
        }

        @Override
        public void teardown() {

        }
    }

    private ImageFid imageFid;
    @Override
    public LoadData<InputStream> buildLoadData(ImageFid model, int width, int height, Options options) {
        this.imageFid = model;
        // ObjectKey compares through ImageFid's equals and hashCode, so models that ImageFid
        // treats as equal produce equal keys.
        return new LoadData<InputStream>(new ObjectKey(model), new ImageFidFetcher(model));
    }

    @Override
    public boolean handles(ImageFid image)
    {
        // A model is accepted only when the side chosen by isBook() is present: a book for book
        // entries, a bookshelf otherwise. A null model is refused.
        if(image != null){
            if(image.getBookAndBookShelf().isBook()) {
                if (image.getBookAndBookShelf().getBook() != null) return true;
            } else {
                if (image.getBookAndBookShelf().getBookShelf() != null)
                    return true;
            }
        }
        return false;
    }
}
