// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: loads animations by asset name or URL.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Decodes animations. Results arrive later on the main thread, as with the real parser. An asset
 * that cannot be opened reports onError; an opened one completes with an entity on the stand-in
 * timeline (the movie data itself is not read). URLs are not fetched: they complete with such an
 * entity at once.
 */
public class SVGAParser {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (context == null || name == null) {
                callback.onError();
                return;
            }
            try (InputStream ignored = context.getAssets().open(name)) {
                callback.onComplete(new SVGAVideoEntity());
            } catch (IOException e) {
                callback.onError();
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (url == null) {
                callback.onError();
                return;
            }
            callback.onComplete(new SVGAVideoEntity());
        });
    }

    /**
     * Result of a decode, on the main thread.
     */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /**
     * Audio files of an animation. The stand-in plays no audio and never calls it.
     */
    public interface PlayCallback {
        void onPlay(List<File> file);
    }
}
