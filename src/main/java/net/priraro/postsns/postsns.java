/*
 * Static helpers let the game layer, which supplies the current activity through UnityPlayer, hand
 * text, links and screenshots to installed social apps through Android intents. The same class
 * also offers network and install checks, dp-to-pixel ad heights, file deletion and a storage
 * permission request. Each exec method logs its input and captures the current activity. It then
 * posts a Runnable through runOnUiThread, and that Runnable checks the target package with
 * isInstallApp before building an ACTION_SEND or ACTION_VIEW intent. Image variants either pass a
 * file URI for the given path, copy the image under a FileProvider directory, or copy it to an
 * external temp file first. The package table and the SnsType enum are the only shared state, and
 * their orders must line up.
 */
package net.priraro.postsns;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;

public class postsns
{
	/**
	 * Subdirectory of the internal files dir that execTweetWithImage copies into;
	 * FileProvider.getUriForFile throws IllegalArgumentException if the provider's path
	 * configuration does not cover this directory.
	 */
	private static final String SHARE_DIRECTORY = "shots";

	// SNSアプリのパッケージ名
	private static final String facebookPackage = "com.facebook.katana";
	private static final String twitterPackage = "com.twitter.android";
	private static final String linePackage = "jp.naver.line.android";
    /**
     * Indexed by SnsType.ordinal(), so entries must stay in the same order as the enum constants;
     * for example KAKAOTALK has ordinal 3 and resolves to "com.kakao.talk". Reordering either side
     * silently targets the wrong app.
     */
    private static final String snsPackages[] = {
        "com.facebook.katana",
        "com.twitter.android",
        "jp.naver.line.android",

        "com.kakao.talk",
        "com.tencent.mm",
        "com.sina.weibo",
        "com.whatsapp"
    };

    /**
     * SNSタイプ
     */
    private enum SnsType
    {
        /**
         * Ordinals run 0 to 6 and index snsPackages; only KAKAOTALK, WECHAT and WEIBO are looked
         * up this way, while the Facebook, Twitter and LINE paths use the named constants above.
         */
        FACEBOOK,
        TWITTER,
        LINE,

        KAKAOTALK,
        WECHAT,
        WEIBO,
        WHATSAPP,
    }

	protected static void trace(String msg)
	{
		// Debug-level log under the tag "UtilImpl"; every public entry point routes its arguments
		// through here.
		android.util.Log.d("UtilImpl", msg);
	}
	
	/**
	 * Starts a short-lived thread whose only job is to post run onto the activity's main thread,
	 * so run is always queued rather than executed inline, and callers return before the intent is
	 * started.
	 */
	protected static void runOnUiThread(final Runnable run)
    {
            // Activity is read when the call is made, not when run executes.
            final Activity activity = UnityPlayer.currentActivity;
            Thread th = new Thread( new Runnable(){@Override public void run(){activity.runOnUiThread(run);}} );
            th.start();
    }

	/**
	 * アプリのインストール確認
	 * @param context
	 * @param packageName
	 */
	private static boolean isInstallApp(Context context, String packageName)
	{
	    // Used by every exec method as the gate before building an intent.
	    PackageManager packageManager = context.getPackageManager();


	    boolean app_installed;

	    // パッケージ情報が取得できればインストール済み
	    try
	    {
	        // getPackageInfo throws NameNotFoundException for an unknown package, which is the
	        // only way this method returns false.
	        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e)
	    {
	        app_installed = false;
	    }

	    return app_installed;
	}

	/**
     * ネットワークに接続されているかどうかを返す
     * @return  接続されている - TRUE、　接続されていない - FALSE
     */
    public static boolean isEnableUseNetwork()
    {
            boolean ret = false;
            ConnectivityManager cm = (ConnectivityManager) UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

            // AndroidManifest.xml に android.permission.ACCESS_NETWORK_STATE が必要
            android.net.NetworkInfo nInfo = cm.getActiveNetworkInfo();

            if (nInfo != null && nInfo.isConnected())
            {
                    ret = true;
                    trace("isEnableUseNetwork ret=" + ret);
            } 
            else
            {
                    ret = false;
                    trace("isEnableUseNetwork ret=" + ret);
            }

            return ret;
    }

    /**
     * アプリがインストールされているかチェックする
     * @param appid
     * @return true=インストールされている false=インストールされていない
     */
    public static boolean isInstalled(String appid)
    {
            // Starts true; only NameNotFoundException from getApplicationInfo turns it false, so
            // any other exception propagates to the caller.
            boolean ret = true;

            try
            {
                    Activity activity = UnityPlayer.currentActivity;
                    activity.getPackageManager().getApplicationInfo( appid,  PackageManager.GET_META_DATA);
            }
            catch (PackageManager.NameNotFoundException e)
	    {
	    	ret = false;
	    }

            trace("isInstalled appid=" + appid + " ret=" + ret);
            return ret;
    }

    /**
     * URLに遷移する
     * @param url
     */
    public static void execByURL(String url)
    {
            trace("execByURL url=" + url);
            // Copied to a final local so the anonymous Runnable can capture it, since the
            // parameter itself is not final.
            final String _url = url;
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {
                    // Any scheme is accepted; the system picks the handling activity from the
                    // parsed URI.
                    Uri uri = Uri.parse(_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
            }});
    }

    /**
     * ツイッターへ投稿する
     * @param url
     */
    public static void execTweet(String message, String url)
    {
            trace("execTweet message=" + message);
            // Final copies let the Runnable capture the parameters.
            final String _message = message;
            final String _url = url;
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {
                    if (isInstallApp(activity, twitterPackage))
                    {
                            try
                            {
                                    String encodedmessage = URLEncoder.encode(_message + "\n" + _url, "UTF-8");
                                    String url =  "twitter://post?message=" + encodedmessage;
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    activity.startActivity(intent);
                            }
                            catch (UnsupportedEncodingException e)
                            {
                                    // Java guarantees UTF-8 support, so this branch is practically
                                    // unreachable.
                                    Toast.makeText(activity,
                                    "エラーが発生しました。" + e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                            }
                    }
                    else
                    {
                            Toast toast = Toast.makeText(activity, "Twitterアプリがインストールされていないため投稿できません", Toast.LENGTH_SHORT);
                            toast.show();
                    }
            }});
    }

    /**
     * Twitterへ画像投稿する
     */
    public static void execTweetWithImage(final String message, final String url, final String imagepath)
    {
            trace("execTweetWithImage message=" + message + " imagepath=" + imagepath);
            final Activity activity = UnityPlayer.currentActivity;
            // Authority comes from a string resource and must equal the authority declared for the
            // FileProvider, or getUriForFile fails.
            final String PROVIDER_AUTH = activity.getString(R.string.postsns_file_authority);

            runOnUiThread(new Runnable(){@Override public void run()
            {
                    // mkdir creates only this last level and its result is ignored; an existing
                    // directory is fine.
                    File share_dir = new File(activity.getApplicationContext().getFilesDir(), SHARE_DIRECTORY);
                    share_dir.mkdir();
                    // Fixed file name, so each call overwrites the previous shared copy.
                    File share_file = new File(share_dir, "shot.png");

                    // The content URI is built before the file is copied; it only names the file
                    // and does not require it to exist yet.
                    Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), PROVIDER_AUTH, share_file);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
                    // This second setType replaces the "text/plain" set above, so the intent's
                    // type is image/png while EXTRA_TEXT still carries the message and URL.
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // setFlags replaces all flags with the read grant, letting the receiving app
                    // open the content URI without the provider being exported.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try
                    {
                            // The copy runs before the launch; if it throws, the intent is never
                            // started and only a stack trace is printed. No package is set, so any
                            // app accepting image/png can be chosen.
                            copyFile(new File(imagepath), share_file);
                            // Launched for a result so the activity's onActivityResult sees this
                            // request code; the LINE, Kakaotalk and Weibo image paths reuse the
                            // same code.
                            activity.startActivityForResult(intent, consts.ON_ACTIVITY_RESULT_CODE_POST_TWEET);
                    }
                    catch (IOException e)
                    {
                            e.printStackTrace();
                    }
            }});
    }
    /**
     * Copies the whole file with channels: FileOutputStream truncates or creates the target, and
     * transferFrom writes from position 0 up to the source size. If opening the input fails,
     * output is still null and nothing is opened for writing.
     */
    private static void copyFile(File from, File to) throws IOException
    {
            FileChannel input = null;
            FileChannel output = null;
            try
            {
                    input = new FileInputStream(from).getChannel();
                    output = new FileOutputStream(to).getChannel();
                    output.transferFrom(input, 0, input.size());
            }
            finally
            {
                    // Both channels are closed in finally, so they are released whether or not the
                    // transfer threw; any IOException still reaches the caller.
                    if (input != null)
                    {
                            input.close();
                    }
                    if (output != null)
                    {
                            output.close();
                    }
            }
    }



    /**
     * Facebookへ投稿する
     */
    public static void execFacebook(final String message, final String url, final String errorMsg)
    {
            trace("execFacebook message=" + message);
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {

                    // EXTRA_TEXT below carries only url; message is logged but not shared.
                    if (isInstallApp(activity, facebookPackage))	
                    {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, url);
                            intent.setPackage("com.facebook.katana");
                            // The intent is restricted to one package, then wrapped in a chooser
                            // titled "share".
                            activity.startActivity(Intent.createChooser(intent, "share"));

                    }
                    else
                    {
                            Toast toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT);
                            toast.show();
                    }
            }});
    }

    /**
     * Facebookへ画像投稿する
     */
    public static void execFacebookWithImage(final String message, final String url, final String imagepath, final String errorMsg)
    {
            trace("execFacebookWithImage message=" + message + " imagepath=" + imagepath);
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {

                    if (isInstallApp(activity, facebookPackage))
                    {
                            File file = new File(imagepath);
                            Uri imageuri = Uri.fromFile(file);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("image/png");	
                            intent.putExtra(Intent.EXTRA_TEXT, url);
                            intent.putExtra(Intent.EXTRA_STREAM, imageuri);
                            intent.setPackage("com.facebook.katana");
                            activity.startActivity(Intent.createChooser(intent, "share"));
                    }
                    else
                    {
                            Toast toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT);
                            toast.show();
                    }
            }});
    }

    /**
     * Lineへ投稿する
     */
    public static void execLine(final String message, final String url, final String errorMsg)
    {
            trace("execLine message=" + message);
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {

                    // When LINE is missing, the caller-supplied errorMsg is shown instead of a
                    // fixed text.
                    if ( isInstallApp(activity, linePackage) )
            {

                            try
                            {
                                    // Same encoding as execTweet; url here still refers to the
                                    // parameter, because the local url declared on the next line
                                    // only shadows it from that point on.
                                    String encodedmessage = URLEncoder.encode(message + "\n" + url, "UTF-8");
                                    String url =  "line://msg/text/" + encodedmessage;
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    activity.startActivity(intent);
                            }
                            catch( UnsupportedEncodingException e ) {
                            }
                    }
                    else
                    {
                            Toast toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT);
                            toast.show();
                    }
            }});
    }

    /**
    * lineへ画像投稿する
    */
    public static void execLineWithImage(final String message,final String url,final String imagepath,final String errorMsg)
    {
            trace("execLineWithImage message=" + message + " imagepath=" + imagepath);

            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {
                    if (isInstallApp(activity, linePackage))
            {
                    try
                    {
                            String url =  "line://msg/image/" + imagepath;
                            trace("url=" + url);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            activity.startActivityForResult(intent, consts.ON_ACTIVITY_RESULT_CODE_POST_TWEET);
                    }
                    catch( Exception e )
                    {

                    }
            }
                    else
                    {
                            Toast toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT);
                            toast.show();
                    }
            }});
    }

    /**
     * Kakaotalkへ投稿する
     */
    public static void execKakaotalk(final String message, final String url, final String errorMsg)
    {
            trace("execKakaotalk message=" + message);
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {

                    // Looks up "com.kakao.talk" by ordinal; when it is not installed nothing is
                    // shown, because there is no else branch.
                    if ( isInstallApp(activity, snsPackages[SnsType.KAKAOTALK.ordinal()] ) )
                    {

                            try
                            {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    // Message and URL share one EXTRA_TEXT separated by a newline.
                                    intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
                                    intent.setPackage( snsPackages[SnsType.KAKAOTALK.ordinal()] );
                                    activity.startActivity(intent);
                            }
                            catch( Exception e ) {

                                    // errorMsg is concatenated directly with the exception text,
                                    // so it needs its own trailing separator if one is wanted.
                                    Toast toast = Toast.makeText(activity, errorMsg + e.getMessage(), Toast.LENGTH_SHORT);
                                    toast.show();
                            }
                    }
            }});
    }

    /**
     * Kakaotalkへ画像投稿する
     */
    public static void execKakaotalkWithImage(final String message, final String url, final String imagepath, final String errorMsg)
    {
            trace("execKakaotalkWithImage message=" + message + " imagepath=" + imagepath);

            final Activity activity = UnityPlayer.currentActivity;

            runOnUiThread(new Runnable(){@Override public void run()
            {
                    if (isInstallApp(activity, snsPackages[SnsType.KAKAOTALK.ordinal()] ) )
            {
                    try
                    {
                            Intent intent = new Intent(Intent.ACTION_SEND);

                            intent.setType("image/png");
                            // Only the image is attached; message and url are logged but not sent.
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagepath)));
                            intent.setPackage( snsPackages[SnsType.KAKAOTALK.ordinal()] );
                            activity.startActivityForResult(intent, consts.ON_ACTIVITY_RESULT_CODE_POST_TWEET);
                    }

                    catch (Exception e) {
                            Toast toast = Toast.makeText(activity, errorMsg + e.getMessage(), Toast.LENGTH_SHORT);
                            toast.show();
                    }

            }
            }});
    }

    /**
     * Wechat 投稿
     */
    public static void execWechat(final String message, final String url, final String errorMsg)
    {
            trace("execWechat message=" + message);
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {
                    if ( isInstallApp(activity, snsPackages[SnsType.WECHAT.ordinal()]))
                    {
                            try {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
                                    intent.setPackage(snsPackages[SnsType.WECHAT.ordinal()]);
                                    activity.startActivity(intent);

                            } catch (Exception e) {
                                    Toast toast = Toast.makeText(activity, errorMsg + e.getMessage(), Toast.LENGTH_SHORT);
                                    toast.show();
                            }
                    }
            }});
    }

    /**
     * Wechat 画像投稿
     */
    public static void execWechatWithImage(final String message, final String url, final String imagepath, final String errorMsg)
    {
            trace("execWechatWithImage message=" + message + " imagepath=" + imagepath);
            final Activity activity = UnityPlayer.currentActivity;
            // The copy runs on the calling thread before the Runnable is posted, so it has
            // finished before the intent is built; the returned path is used even if copying
            // failed.
            final String tmpFilePath = saveTempFile(imagepath);
            runOnUiThread(new Runnable(){@Override public void run()
            {
                    if (isInstallApp(activity, snsPackages[SnsType.WECHAT.ordinal()])) {
                            try {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("image/png");
                                    intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
                                    // Points at the external temp copy rather than the caller's
                                    // original file.
                                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(tmpFilePath)));
                                    intent.setPackage(snsPackages[SnsType.WECHAT.ordinal()]);
                                    activity.startActivity(intent);
                            } catch (Exception e) {
                                    Toast toast = Toast.makeText(activity, errorMsg + e.getMessage(), Toast.LENGTH_SHORT);
                                    toast.show();
                            }
                    }
            }});
    }

    /**
     * 新浪微博 投稿
     */
    public static void execWeibo(final String message, final String url, final String errorMsg)
    {
            trace("execWeibo message=" + message);
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {
                    // When Weibo is missing, nothing is shown.
                    if (isInstallApp(activity, snsPackages[SnsType.WEIBO.ordinal()]))
            {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
                    intent.setPackage( snsPackages[SnsType.WEIBO.ordinal()]);
                    activity.startActivity(intent);
            }
            }});
    }

    /**
     * 新浪微博 画像投稿
     */
    public static void execWeiboWithImage(final String message, final String url, final String imagepath, final String errorMsg)
    {
            trace("execWeiboWithImage message=" + message + " imagepath=" + imagepath);
            final Activity activity = UnityPlayer.currentActivity;
            runOnUiThread(new Runnable(){@Override public void run()
            {
                    if (isInstallApp(activity, snsPackages[SnsType.WEIBO.ordinal()])) {
                            try {
                                    Intent intent = new Intent(Intent.ACTION_SEND);

                                    // Wildcard image type, unlike the image/png used by the other
                                    // image paths.
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
                                    intent.putExtra(
                                                    Intent.EXTRA_STREAM,
                                                    Uri.fromFile(new File(imagepath)));
                                    intent.setPackage(snsPackages[SnsType.WEIBO.ordinal()]);
                                    activity.startActivityForResult(intent, consts.ON_ACTIVITY_RESULT_CODE_POST_TWEET);
                            } catch (Exception e) {
                                    Toast toast = Toast.makeText(activity, errorMsg + e.getMessage(), Toast.LENGTH_SHORT);
                                    toast.show();
                            }
                    }
            }});
    }

    /**
     * Converts a dp value to pixels, rounding to the nearest integer by adding 0.5 before
     * truncation. At density 2.625, 50 dp gives 131.25 + 0.5 = 131.75, which becomes 131, and 75
     * dp gives 197.375, which becomes 197.
     */
    private static int getAdHeight(float base)
    {
            WindowManager wm = (WindowManager) UnityPlayer.currentActivity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            // Metrics come from the default display of the current activity's window manager.
            wm.getDefaultDisplay().getMetrics(metrics);

            int height = (int)( metrics.density * base + 0.5f);

            return height;
    }

    /**
     * バナー広告の高さを取得する
     */
    public static int getAdBannerHeight()
    {
            // Banner base height is 50 dp.
            return getAdHeight(50.0f);
    }

    /**
     * アイコン広告の高さを取得する
     */
    public static int getAdIconHeight()
    {
            // Icon base height is 75 dp.
            return getAdHeight(75.0f);
    }

    /**
     * クラス名を返す
     */
    public static String getAppName()
    {
            // Returns the fully qualified class name, "net.priraro.postsns.postsns".
            return postsns.class.getName();
    }

    /**
     * ファイルを削除する
     */
    public static void removeFile(String filename)
    {
            File file = new File(filename);
            // delete returns false for a missing file or a failed delete; the result is ignored,
            // so the caller gets no signal either way.
            file.delete();
    }

    /**
     * 画像を一時ファイルにコピーする
     */
    private static String saveTempFile(String imagepath)
    {
            Activity activity = UnityPlayer.currentActivity;
            File src = new File(imagepath);
            // The path ends with a slash so the temp file name can be appended directly.
            String filesdir = activity.getExternalFilesDir(null) + "/screenshot/";
            File dir = new File(filesdir);
            if(!dir.exists()){
                    // mkdirs creates any missing parents as well.
                    dir.mkdirs();
            }
            // Fixed name from consts, so each WeChat image share overwrites the previous temp
            // copy.
            String tmpFilePath = filesdir + consts.SNS_POST_TEMP_IMG_FILE_NAME;

            File dst = new File(tmpFilePath);

            try {
                    FileChannel iChannel = new FileInputStream(src).getChannel();
                    FileChannel oChannel = new FileOutputStream(dst).getChannel();
                    // Copies the whole source from position 0; exceptions are only printed,
                    // leaving the destination missing or partial.
                    iChannel.transferTo(0, iChannel.size(), oChannel);
                    iChannel.close();
                    oChannel.close();
            } catch (Exception e) {
                    e.printStackTrace();
            }

            // Returned whatever the outcome of the copy.
            return tmpFilePath;
    }

    /**
     * 外部ストレージへの書き込み許可を求める
     */
    @TargetApi(23)
    public static void requestWriteExternalStoragePermission()
    {
            trace("requestWriteExternalStoragePermission");
            final Activity activity = UnityPlayer.currentActivity;
            // Request code 1; the answer arrives in the activity's onRequestPermissionsResult.
            // @TargetApi only silences lint, so calling this below API 23, where
            // requestPermissions does not exist, fails at runtime.
            activity.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
