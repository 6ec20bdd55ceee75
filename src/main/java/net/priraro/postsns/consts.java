/*
 * Shared constants: a boolean flag, an integer code and an image file name.
 */
package net.priraro.postsns;

public class consts
{
  public static final boolean DEBUG = true;
  public static final int ON_ACTIVITY_RESULT_CODE_POST_TWEET = 100;
  public static final String SNS_POST_TEMP_IMG_FILE_NAME = "sns_ss.png";
}
