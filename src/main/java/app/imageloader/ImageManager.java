/*
 * Keeps one Volley request queue and an ImageLoader that shares it, and getInstance returns the
 * same object whatever context later callers pass. The queue is built lazily by getCache from the
 * application context. Because submit, enqueue and cancel all go through getCache, they still work
 * when the field is unset.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class ImageManager {

    public static ImageManager instance;

    public static Context context;

    public RequestQueue cache;

    public ImageLoader loader;

    public ImageManager(Context context){
        // The context must be set before getCache runs on the next line, because getCache reads it
        // to build the queue.
        this.context = context;
        cache = getCache();
        // The anonymous ImageCache keys bitmaps by URL in an LruCache that keeps the default
        // sizeOf, which counts entries, so at most 20 bitmaps stay in memory whatever their byte
        // size.
        loader = new ImageLoader(cache, new ImageLoader.ImageCache() {

            // 图片的缓存策略进行定义
            public final LruCache<String,Bitmap> lruCache = new LruCache<String, Bitmap>(20);

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                lruCache.put(url, bitmap);
            }

            @Override
            public Bitmap getBitmap(String url) {
                return lruCache.get(url);
            }

        });
    }



    public static synchronized ImageManager getInstance(Context context){
        if(instance == null)
            instance = new ImageManager(context);
        return instance;
    }
    /***
     * submit the request with caching turned off
     */
    public <T> void submit(Request<T> imageRequest){
        // Turns off Volley's response cache for this request only; enqueue leaves the request's
        // own setting as it is.
        imageRequest.setShouldCache(false);
        getCache().add(imageRequest);
    }

    public <T> void enqueue(Request<T> imageRequest){
        getCache().add(imageRequest);
    }
    /***
     * cancel the requests with this id
     */
    public void cancel(String requestId){
        // cancelAll matches requests by tag, so only requests tagged with this same id object are
        // cancelled.
        getCache().cancelAll(requestId);
    }

    public ImageLoader getLoader(){
        return loader;
    }

    public RequestQueue getCache(){
        if(cache == null)
            cache = Volley.newRequestQueue(context.getApplicationContext());
        return cache;
    }
}
