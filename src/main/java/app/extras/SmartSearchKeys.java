/*
 * Defines non-null string keys for a search action and its first argument.
 */
package app.extras;

import androidx.annotation.NonNull;

public final class SmartSearchKeys
{
  @NonNull
  public static final String ACTION = "smart.search.action";

  @NonNull
  public static final String ACTION_ARG1 = "smart.search.action.arg1";
}
