/*
 * Holds the app's custom permission name as a string constant.
 */
package net.priraro.postsns;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE="net.priraro.orion.permission.C2D_MESSAGE";
  }
}
