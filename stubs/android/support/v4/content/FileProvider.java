// Stand-in for the Android support library's android.support.v4.content.FileProvider (Maven Central
// serves only r6/r7, without it): getUriForFile only, giving content://<authority>/<the file's path
// under the context's files dir>.
package android.support.v4.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider
{
	public static Uri getUriForFile(Context context, String authority, File file)
	{
		// Ignores provider path config, unlike the support library.
		String root = context.getFilesDir().getAbsolutePath();
		String path = file.getAbsolutePath();
		if (!path.startsWith(root + "/"))
		{
			throw new IllegalArgumentException("Not under " + root + ": " + path);
		}
		return new Uri.Builder().scheme("content").authority(authority).path(path.substring(root.length())).build();
	}
}
