/*
 * Binds grid cells to images through GlideApp: drawable resource ids from imageResource fill the
 * first cells, and models from bookImageList fill the cells after them. Each cell inflates
 * grid_item and shows its picture in the ImageView gv_gv_item, with R.drawable.empty as
 * placeholder and noimage_error on failure, and every variant cached on disk. Book images that
 * follow resource images also get a cache signature built from position, the cell index and
 * bookShelf_id.
 */
package jp.co.valvilio.readee.util.glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.MessageDigest;
import java.util.ArrayList;

import jp.co.valvilio.readee.R;

public class GridViewRecycleAdapter extends RecyclerView.Adapter<GridViewRecycleAdapter.MyViewHolder>
{
    private Context context;
    /**
     * position and bookShelf_id appear only in the cache signature string; neither decides which
     * image a cell shows.
     */
    private int position;
    private long bookShelf_id;
    private ArrayList<Integer> imageResource;
    private ArrayList<String> bookImageList;

    public GridViewRecycleAdapter(Context context, int position, long bookShelf_id, ArrayList<Integer> imageResource, ArrayList<String> bookImageList)
    {
        this.context = context;
        this.position = position;
        this.bookShelf_id = bookShelf_id;
        this.imageResource = imageResource;
        this.bookImageList = bookImageList;
    }

    @Override
    public GridViewRecycleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GridViewRecycleAdapter.MyViewHolder holder, final int gridviewPosition)
    {
        if(imageResource.size() != 0)
        {
            // Cells with an index below imageResource.size() show a resource id; the index must
            // stay below the combined size of both lists, or get throws.
            if(imageResource.size() > gridviewPosition)
            {
                GlideApp
                        .with(context)
                        .load(imageResource.get(gridviewPosition))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.noimage_error)
                        .into(holder.imageView);
            }
            else
            {
                // The cell index is shifted down by the resource count, so with two resource ids
                // cell 3 shows bookImageList.get(1).
                GlideApp.with(context).
                        load(bookImageList.get(gridviewPosition - imageResource.size()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.noimage_error)
                        .signature(new Key() {
                            @Override
                            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                                // The sum is computed before the text is joined, so with position
                                // 5, cell 3 and bookShelf_id 42 the string is "842GRID".
                                String temp = "" + (GridViewRecycleAdapter.this.position + gridviewPosition) + GridViewRecycleAdapter.this.bookShelf_id + "GRID";
                                messageDigest.update(temp.getBytes(CHARSET));
                            }
                        })
                        .into(holder.imageView);
            }
        }
        else
        {
            // With no resource ids, each cell maps straight to bookImageList by the same index and
            // no signature is set.
            if(bookImageList.size() != 0)
            {
                GlideApp.with(context).
                        load(bookImageList.get(gridviewPosition))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.noimage_error)
                        .into(holder.imageView);
            }
            else
            {
                // When both lists are empty, the placeholder drawable itself is loaded as the
                // cell's image.
                GlideApp.with(context).
                        load(R.drawable.empty)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.noimage_error)
                        .into(holder.imageView);
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return 0;
    }

    /**
     * Looks up the cell's ImageView once when the holder is created, so binding needs no
     * findViewById call.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;

        public MyViewHolder(View view)
        {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.gv_gv_item);
        }
    }
}
