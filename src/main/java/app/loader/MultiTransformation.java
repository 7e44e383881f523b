/*
 * Chains several image transformations into one: transform feeds each step's output into the next
 * and returns the last result. The cache key and equality are built from the whole sequence, so
 * two chains match only when their steps do. At least one step must be given at construction.
 */
package app.loader;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public class MultiTransformation<T> implements Transformation2<T> {

    public final Collection<? extends Transformation2<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation2<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation"
            );
        }
        // Arrays.asList wraps the varargs array without copying; the Collection constructor below
        // likewise keeps the reference it receives.
        this.transformations = Arrays.asList(transformations);
    }

    public MultiTransformation(@NonNull Collection<? extends Transformation2<T>> transformationList) {
        if (transformationList.isEmpty()) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation"
            );
        }
        this.transformations = transformationList;
    }

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        // Trace with steps t1, t2 on input R: t1 yields A and R is kept; t2 yields B, and A is
        // neither R nor B, so A is recycled; B is returned. A step that returns its input
        // unchanged causes no recycling, and the original input is never recycled here.
        Resource<T> previous = resource;
        for (Transformation2<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);

            // Release intermediate results that are neither the input nor the new output.
            if (previous != null
                    && !previous.equals(resource)
                    && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every step writes into the same digest in iteration order, so reordering the steps
        // changes the resulting disk cache key.
        for (Transformation2<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            // Delegates to the collection's equals; for lists this is order-sensitive, matching
            // the order-dependent digest.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
