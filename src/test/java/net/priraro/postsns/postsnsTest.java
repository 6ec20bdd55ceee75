/*
 * Exercises the static postsns calls on a Robolectric activity set as UnityPlayer.currentActivity.
 * It checks the intents, toasts, copied files and permission requests they produce. Calls that
 * hand work to the UI thread are followed by runPosted or started, which wait for that work and
 * run it before results are read. Apps are made to look installed through the shadow package
 * manager, and every test starts from the fresh activity built in setUp.
 */
package net.priraro.postsns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class postsnsTest
{
	private static final String MESSAGE = "Hi there";
	private static final String URL = "https://example.com/game";
	/**
	 * MESSAGE and URL joined by a newline and form-encoded: the space becomes +, the newline %0A,
	 * each colon %3A and each slash %2F.
	 */
	private static final String ENCODED = "Hi+there%0Ahttps%3A%2F%2Fexample.com%2Fgame";

	private Activity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Set before every test so the static field points at this test's new activity rather than
		// one from an earlier test.
		UnityPlayer.currentActivity = activity;
	}

	private void install(String packageName)
	{
		// A PackageInfo holding only the package name is enough for the shadow package manager to
		// report that package as installed.
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/** postsns hands its work from a new thread to the UI thread: wait for the post, then run it. */
	public static void runPosted() throws InterruptedException
	{
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Sleeps up to 500 times 10 ms, about 5 s, while the main looper has nothing due, and
		// stops as soon as something is posted. idle then runs what is due; if nothing arrived in
		// time it runs nothing.
		for (int i = 0; i < 500 && looper.isIdle(); i++)
		{
			Thread.sleep(10);
		}
		looper.idle();
	}

	private Intent started() throws InterruptedException
	{
		// Gives null when no activity was started, which the unreadable-image case below checks.
		runPosted();
		return shadowOf(activity).getNextStartedActivity();
	}

	private File image(String name) throws Exception
	{
		File file = new File(activity.getCacheDir(), name);
		// Fixed bytes that the copy tests compare byte for byte with what postsns writes.
		Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
		return file;
	}

	private static void assertSend(Intent intent, String packageName, String type, String text)
	{
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		// A null packageName asserts that the intent names no target package.
		assertEquals(packageName, intent.getPackage());
		assertEquals(type, intent.getType());
		assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void isEnableUseNetworkFollowsActiveNetwork()
	{
		// Robolectric's default active network is connected, so this holds before any change.
		assertTrue(postsns.isEnableUseNetwork());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A network that exists but is disconnected must read as false, and so must having no
		// active network at all.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(postsns.isEnableUseNetwork());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(postsns.isEnableUseNetwork());
	}

	@Test
	public void isInstalledChecksPackage()
	{
		install("com.example.other");
		assertTrue(postsns.isInstalled("com.example.other"));
		assertFalse(postsns.isInstalled("com.example.missing"));
	}

	@Test
	public void execByURLOpensUrl() throws Exception
	{
		postsns.execByURL(URL);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(URL), intent.getData());
	}

	@Test
	public void execTweetOpensTwitterWithEncodedText() throws Exception
	{
		install("com.twitter.android");
		postsns.execTweet(MESSAGE, URL);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("twitter://post?message=" + ENCODED, intent.getDataString());
	}

	@Test
	public void notInstalledAppsGetErrorMessageAndNoIntent() throws Exception
	{
		// The path names an existing file, so the image variants get the same kind of input as in
		// the success tests below.
		String path = image("shot.png").getPath();
		postsns.execTweet(MESSAGE, URL);
		runPosted();
		// Nothing is installed in this test. The Twitter refusal text is fixed, while each of the
		// next four calls shows the message passed to it.
		assertEquals("Twitterアプリがインストールされていないため投稿できません", ShadowToast.getTextOfLatestToast());
		postsns.execFacebook(MESSAGE, URL, "no facebook");
		runPosted();
		assertEquals("no facebook", ShadowToast.getTextOfLatestToast());
		postsns.execFacebookWithImage(MESSAGE, URL, path, "no facebook image");
		runPosted();
		assertEquals("no facebook image", ShadowToast.getTextOfLatestToast());
		postsns.execLine(MESSAGE, URL, "no line");
		runPosted();
		assertEquals("no line", ShadowToast.getTextOfLatestToast());
		postsns.execLineWithImage(MESSAGE, URL, path, "no line image");
		runPosted();
		assertEquals("no line image", ShadowToast.getTextOfLatestToast());

		// these check the app too, and say nothing
		postsns.execKakaotalk(MESSAGE, URL, "error");
		runPosted();
		postsns.execKakaotalkWithImage(MESSAGE, URL, path, "error");
		runPosted();
		postsns.execWechat(MESSAGE, URL, "error");
		runPosted();
		postsns.execWechatWithImage(MESSAGE, URL, path, "error");
		runPosted();
		postsns.execWeibo(MESSAGE, URL, "error");
		runPosted();
		postsns.execWeiboWithImage(MESSAGE, URL, path, "error");
		runPosted();
		// Five toasts come from the first five calls and none from the six Kakaotalk, WeChat and
		// Weibo calls. No call started an activity.
		assertEquals(5, ShadowToast.shownToastCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void execTweetWithImageSharesCopyByContentUri() throws Exception
	{
		File image = image("shot.png");
		postsns.execTweetWithImage(MESSAGE, URL, image.getPath());
		Intent intent = started();
		// Twitter is not installed here, yet the image is still shared, through an intent that
		// names no package.
		assertSend(intent, null, "image/png", MESSAGE + "\n" + URL);
		// The image is copied to shots under the files dir and shared by content URI. The stub
		// FileProvider turns files/shots/shot.png into path /shots/shot.png under the authority.
		assertEquals(Uri.parse("content://net.priraro.postsns.fileprovider/shots/shot.png"), intent.getParcelableExtra(Intent.EXTRA_STREAM));
		// The read grant lets the receiving app open the content URI.
		assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		File copy = new File(activity.getFilesDir(), "shots/shot.png");
		assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));

		// an image that can't be read is not shared
		postsns.execTweetWithImage(MESSAGE, URL, new File(activity.getCacheDir(), "missing.png").getPath());
		// Here started waits its full 5 s or so and finds no started activity.
		assertNull(started());
	}

	@Test
	public void execFacebookSharesUrlInChooser() throws Exception
	{
		install("com.facebook.katana");
		postsns.execFacebook(MESSAGE, URL, "error");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Facebook gets only the URL as text, without MESSAGE, in a send intent wrapped in a
		// chooser.
		assertSend(chooser.getParcelableExtra(Intent.EXTRA_INTENT), "com.facebook.katana", "text/plain", URL);
	}

	@Test
	public void execFacebookWithImageSharesFileInChooser() throws Exception
	{
		install("com.facebook.katana");
		File image = image("shot.png");
		postsns.execFacebookWithImage(MESSAGE, URL, image.getPath(), "error");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertSend(intent, "com.facebook.katana", "image/png", URL);
		assertEquals(Uri.fromFile(image), intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void execLineOpensLineText() throws Exception
	{
		install("jp.naver.line.android");
		postsns.execLine(MESSAGE, URL, "error");
		assertEquals("line://msg/text/" + ENCODED, started().getDataString());
	}

	@Test
	public void execLineWithImageOpensLineImage() throws Exception
	{
		install("jp.naver.line.android");
		postsns.execLineWithImage(MESSAGE, URL, "/sdcard/shot.png", "error");
		// The path is appended unencoded, so its leading slash makes the double slash after
		// image/.
		assertEquals("line://msg/image//sdcard/shot.png", started().getDataString());
	}

	@Test
	public void execKakaotalkSendsText() throws Exception
	{
		install("com.kakao.talk");
		postsns.execKakaotalk(MESSAGE, URL, "error");
		assertSend(started(), "com.kakao.talk", "text/plain", MESSAGE + "\n" + URL);
	}

	@Test
	public void execKakaotalkWithImageSendsImage() throws Exception
	{
		install("com.kakao.talk");
		postsns.execKakaotalkWithImage(MESSAGE, URL, "/sdcard/shot.png", "error");
		Intent intent = started();
		// Kakaotalk's image send carries the stream but no text extra.
		assertSend(intent, "com.kakao.talk", "image/png", null);
		assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void execWechatSendsText() throws Exception
	{
		install("com.tencent.mm");
		postsns.execWechat(MESSAGE, URL, "error");
		assertSend(started(), "com.tencent.mm", "text/plain", MESSAGE + "\n" + URL);
	}

	@Test
	public void execWechatWithImageSendsCopiedImage() throws Exception
	{
		install("com.tencent.mm");
		File image = image("shot.png");
		postsns.execWechatWithImage(MESSAGE, URL, image.getPath(), "error");
		// The copy is read before started, so the test expects it to exist as soon as
		// execWechatWithImage returns, ahead of the posted work.
		File copy = new File(activity.getExternalFilesDir(null), "screenshot/sns_ss.png");
		assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));
		Intent intent = started();
		assertSend(intent, "com.tencent.mm", "image/png", MESSAGE + "\n" + URL);
		assertEquals(Uri.fromFile(copy), intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void execWeiboSendsText() throws Exception
	{
		install("com.sina.weibo");
		postsns.execWeibo(MESSAGE, URL, "error");
		assertSend(started(), "com.sina.weibo", "text/plain", MESSAGE + "\n" + URL);
	}

	@Test
	public void execWeiboWithImageSendsImage() throws Exception
	{
		install("com.sina.weibo");
		postsns.execWeiboWithImage(MESSAGE, URL, "/sdcard/shot.png", "error");
		Intent intent = started();
		assertSend(intent, "com.sina.weibo", "image/*", MESSAGE + "\n" + URL);
		assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void adHeightsScaleWithDensity()
	{
		// The hdpi qualifier makes Robolectric report a density of 1.5, and these are the heights
		// expected at that density.
		assertEquals(75, postsns.getAdBannerHeight());
		assertEquals(113, postsns.getAdIconHeight());
	}

	@Test
	public void getAppNameIsClassName()
	{
		// The result is the fully qualified name of the postsns class.
		assertEquals("net.priraro.postsns.postsns", postsns.getAppName());
	}

	@Test
	public void removeFileDeletesIt() throws Exception
	{
		File file = image("old.png");
		postsns.removeFile(file.getPath());
		assertFalse(file.exists());
	}

	@Test
	public void requestWriteExternalStoragePermissionAsks()
	{
		postsns.requestWriteExternalStoragePermission();
		// Reads the last request from the shadow activity, which must ask for that one permission
		// only.
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}
}
