/*
 * Callback with one method that receives non-null Media3 Metadata.
 */
package app.player;

import androidx.annotation.NonNull;

import androidx.media3.common.Metadata;

public interface CuesListener
{
  void onCues(@NonNull Metadata args);
}
