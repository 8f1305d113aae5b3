package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import me.goldze.mvvmhabit.R;

/**
 * 描述：通用的 RecyclerView.ViewHolder
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    // 所有子 View 的集合
    private SparseArray<View> views;
    // item 的 View
    private View convertView;
    /**
     * Never assigned inside this class except through setStr; stays null until a caller sets it.
     */
    private String str = null;

    /**
     * ItemView的构造器，SparseArray也是一个map
     *
     * @param itemView item 的 View 视图
     */
    public ItemViewHolder(View itemView) {
        // The base constructor requires a non-null itemView, so convertView is never null after
        // this.
        super(itemView);
        this.convertView = itemView;
        // Starts empty: child views are looked up lazily by getView and memoised per id.
        views = new SparseArray<View>();
    }


    /**
     * position is not used; every call inflates a fresh view.
     */
    public static ItemViewHolder get(Context mContext, ViewGroup parent, int layoutId, int position) {
        // 将布局填充为 item 的 View
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        // Inflated with attachToRoot false, so RecyclerView itself attaches the view to parent
        // later.
        return new ItemViewHolder(itemView);
    }

    /**
     * 返回 item 的 View
     *
     * @return item 的 View
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * 获取附加的字符串
     *
     * @return 附加的字符串
     */
    public String getStr() {
        return str;
    }

    /***
     * 通过 viewId 获取 item 中的子 View
     *
     * @param viewId 要获取 View 的 id
     * @param <T>    声明子类型：若用谁的，这个 T 就是谁的
     * @return item 中的子 View，找不到时为 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // 先到集合中获取该 View
        View view = views.get(viewId);
        // 如果没有该 View，就去 item 中取出，放入到集合中
        if (view == null) {
            // An id absent from the layout yields null, and that null is cached too, so later
            // calls skip the lookup but still return null.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);

        }
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment, not
        // here.
        return (T) view;
    }

    /**
     * 设置文本
     *
     * @param viewId 要设置文本的 View 对应的 id
     * @param text   文本值
     * @return 当前 item
     */
    public RecyclerView.ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        // Throws NullPointerException when viewId is not in this item's layout.
        view.setText(text);
        return this;
    }

    /**
     * 设置标签
     *
     * @param viewId 要设置标签的 View 对应的 id
     * @param str    标签值
     * @return 当前 item
     */
    public RecyclerView.ViewHolder setTag(int viewId, String str) {
        TextView view = getView(viewId);
        // The tag is stored on the child view, not on the holder; getStr does not read it.
        view.setTag(str);
        return this;
    }

    /**
     * 设置 ImageView 的 Bitmap 值
     *
     * @param viewId 要设置的 ImageView 的 id
     * @param bitmap 图片 Bitmap
     * @return 当前 item
     */
    public RecyclerView.ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        // 对应的 View 对应到集合中的子 view
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public RecyclerView.ViewHolder setImageBitmapGlide(Context context, int viewId, Drawable drawable) { //bitmap
        // 对应的 View 对应到集合中的子 view
        ImageView view = getView(viewId);
        // asBitmap decodes the drawable to a bitmap before display, so animated drawables show a
        // still frame.
        Glide.with(context).asBitmap().load(drawable).into(view);
        return this;
    }

    public RecyclerView.ViewHolder setImageBitmapGlide(Context context, int viewId, Bitmap bitmap) { //bitmap
        // 对应的 View 对应到集合中的子 view
        ImageView view = getView(viewId);
        Glide.with(context).asBitmap().load(bitmap).into(view);
        return this;
    }

    /**
     * 设置 ImageView 的资源
     *
     * @param viewId 要设置的 ImageView 的 id
     * @param resId  图片本地资源 id
     * @return 当前 item
     */
    public RecyclerView.ViewHolder setImageResource(int viewId, int resId) {
        // 对应的 View 对应到集合中的子 view
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerView.ViewHolder setImage3(Context context, int viewId, String url, Boolean isCircle) {
        ImageView view = getView(viewId);
        // isCircle is a boxed Boolean; passing null throws NullPointerException on unboxing.
        if (isCircle) {
            //网络图片带圈
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.error) //异常时候显示的图片
                    .placeholder(R.drawable.image_loading) //加载成功前显示的图片
                    .fallback(R.drawable.blank) //url为空的时候,显示的图片
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(view);
        } else {
            //正方形无圈
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.error) //异常时候显示的图片
                    .placeholder(R.drawable.image_loading) //加载成功前显示的图片
                    .fallback(R.drawable.blank) //url为空的时候,显示的图片
                    .into(view);
        }
        return this;
    }

    public RecyclerView.ViewHolder setImage2(Context context, int viewId, String url, long timestamp, Boolean isCircle) {
        // 对应的 View 对应到集合中的子 view
        ImageView view = getView(viewId);
        // The query is appended with "?", so a url that already carries a query gets a second "?",
        // e.g. "a.png?x=1" with 5 becomes "a.png?x=1?5".
        String timestamp1 = "?" + timestamp;
        // A null url becomes the string "null?<timestamp>", so Glide gets a non-null model and the
        // fallback image is not used.
        url = url + timestamp1;
        if (isCircle) {
            //网络图片带圈
            Glide.with(context)
                    .load(url)
                    .signature(new ObjectKey(String.valueOf(timestamp))) // 以时间戳为签名，时间戳不同时不使用旧缓存
                    .error(R.drawable.error) //异常时候显示的图片
                    .placeholder(R.drawable.image_loading) //加载成功前显示的图片
                    .fallback(R.drawable.blank) //url为空的时候,显示的图片
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(view);
        } else {
            //正方形无圈
            Glide.with(context)
                    .load(url)
                    .signature(new ObjectKey(String.valueOf(timestamp))) // 以时间戳为签名，时间戳不同时不使用旧缓存
                    .error(R.drawable.error) //异常时候显示的图片
                    .placeholder(R.drawable.image_loading) //加载成功前显示的图片
                    .fallback(R.drawable.blank) //url为空的时候,显示的图片
                    .into(view);
        }
        return this;
    }

    /**
     * Idp is the corner radius handed straight to RoundedCorners, measured in bitmap pixels, not
     * dp.
     */
    public RecyclerView.ViewHolder setImage1(Context context, int viewId, String url, int Idp) {
        ImageView view = getView(viewId);
        // 圆角变换
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(Idp));
        // Unlike setImage2 and setImage there is no signature, so a cached image for the same url
        // is reused.
        Glide.with(context)
                .load(url)
                .apply(options)
                .error(R.drawable.error) //异常时候显示的图片
                .placeholder(R.drawable.image_loading) //加载成功前显示的图片
                .fallback(R.drawable.blank) //url为空的时候,显示的图片
                .into(view);
        return this;
    }

    public RecyclerView.ViewHolder setImage(Context context, int viewId, String url, Boolean isCircle) {
        // 对应的 View 对应到集合中的子 view
        ImageView view = getView(viewId);
        // A new timestamp on every call changes both url and cache key, so each bind reloads from
        // the network and never hits the cache.
        long timestamp = System.currentTimeMillis();
        String timestamp1 = "?" + timestamp;
        // For a null url this also yields "null?<millis>", so fallback never applies here either.
        url = url + timestamp1;
        if (isCircle) {
            //网络图片带圈
            Glide.with(context)
                    .load(url)
                    .signature(new ObjectKey(String.valueOf(timestamp)))//每次有变动的签名
                    .error(R.drawable.error) //异常时候显示的图片
                    .placeholder(R.drawable.image_loading) //加载成功前显示的图片
                    .fallback(R.drawable.blank) //url为空的时候,显示的图片
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(view);
        } else {
            //正方形无圈
            Glide.with(context)
                    .load(url)
                    .signature(new ObjectKey(String.valueOf(timestamp)))//每次有变动的签名
                    .error(R.drawable.error) //异常时候显示的图片
                    .placeholder(R.drawable.image_loading) //加载成功前显示的图片
                    .fallback(R.drawable.blank) //url为空的时候,显示的图片
                    .into(view);
        }
        return this;
    }

    /**
     * 设置附加的字符串
     */
    public void setStr(String str) {
        this.str = str;
    }
}
