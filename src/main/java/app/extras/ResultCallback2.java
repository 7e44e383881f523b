/*
 * Callback with a single method that receives a non-null BulletText result.
 */
package app.extras;

import androidx.annotation.NonNull;

import app.candidate.BulletText;

public interface ResultCallback2
{
  void onResult(@NonNull BulletText result);
}
