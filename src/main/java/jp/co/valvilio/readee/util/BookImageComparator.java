/*
 * Orders book images so that cover images sort before non-cover ones, and treats a null operand,
 * or two images with the same isCover flag, as equal.
 */
package jp.co.valvilio.readee.util;

import java.util.Comparator;

import jp.co.valvilio.readee.data.model.BookImage;

public class BookImageComparator implements Comparator<BookImage>  {

    @Override
    public int compare(BookImage l, BookImage r) {
        if(l != null && r != null){
            if(l.isCover && !r.isCover){
                return -1;
            }
            else if(!l.isCover && r.isCover){
                return 1;
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }
}
