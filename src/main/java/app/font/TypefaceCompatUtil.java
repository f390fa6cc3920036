/*
 * Helpers for getting font data into memory or into a private file. createTempFontFile reserves an
 * empty, uniquely named file in the cache directory. copyRawResource and copyStreamToFile fill
 * such a file from a raw resource or from any stream. mapFontFile maps the whole file behind a
 * content URI into a read-only buffer. I/O failures come back as null or false rather than as
 * exceptions, so callers must check the result.
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceCompatUtil {
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The name joins the process and thread ids, for example ".font1234-1240-" followed by a
        // counter, so threads calling at once try different names.
        String prefix = new StringBuilder(".font").append(android.os.Process.myPid()).append("-")
                .append(android.os.Process.myTid()).append("-").toString();
        // createNewFile returns false when the name exists, so the loop takes the first free
        // counter from 0 to 99. It returns null once all of them are taken or every attempt fails.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static ByteBuffer mapFontFile(Context context, CancellationSignal cancellationSignal, Uri uri) {
        try {
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r", cancellationSignal);
            if (openFileDescriptor == null) {
                if (openFileDescriptor != null) {
                    openFileDescriptor.close();
                }
                return null;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    // Maps the file's full size as read-only. The mapping stays valid after the
                    // stream and descriptor are closed below, so both can be closed before it is
                    // returned.
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                    fileInputStream.close();
                    openFileDescriptor.close();
                    return map;
                } catch (Throwable th) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (Throwable th3) {
                try {
                    openFileDescriptor.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static boolean copyRawResource(File file, Resources resources, int id) {
        InputStream openRawResource = null;
        try {
            // The stream is closed in finally whatever copyStreamToFile returns, and a failed
            // close is ignored.
            openRawResource = resources.openRawResource(id);
            return copyStreamToFile(file, openRawResource);
        } finally {
            if (openRawResource != null) {
                try {
                    openRawResource.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    /**
     * Copies in 1 KiB chunks and never closes inputStream, which stays the caller's to close, as
     * copyRawResource does.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        FileOutputStream fileOutputStream = null;
        // Allows disk writes on this thread and returns the old policy, which every exit path
        // below restores.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        try {
            // Passing false truncates any existing content, such as the empty file made by
            // createTempFontFile.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] bArr = new byte[1024];
            while (true) {
                // read returns -1 at the end of the stream and otherwise the count of bytes
                // filled, so only that many are written. A 2500-byte stream goes out as 1024, 1024
                // and 452.
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
            return true;
        } catch (IOException e) {
            // An I/O error is logged and the method returns false; the file may then hold a
            // partial copy.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused2) {
                }
            }
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
            return false;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused3) {
                }
            }
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
            throw th;
        }
    }
}
