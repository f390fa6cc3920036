/*
 * Checks the font file helpers against a real raw resource. Temp files are made in the cache dir
 * with distinct names, a raw resource is copied byte for byte, and a content URI is mapped into a
 * read-only buffer of the same bytes. The failure cases expect null for a URI that no provider
 * serves and false for a stream that throws while copying.
 */
package app.font;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.ralveria.R;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCompatUtilTest {
    /** Serves files of the cache dir by name, as a font provider would. */
    public static class CacheProvider extends ContentProvider {
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public boolean onCreate() { return true; }
        /**
         * Only openFile is used; the other operations answer empty.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void copiesRawFontAndMapsItFromContentUri() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = TypefaceCompatUtil.createTempFontFile(context);
        File other = TypefaceCompatUtil.createTempFontFile(context);
        assertEquals(context.getCacheDir(), file.getParentFile());
        assertNotEquals(file, other);

        assertTrue(TypefaceCompatUtil.copyRawResource(file, context.getResources(), R.raw.font_lib));
        byte[] font;
        try (InputStream in = context.getResources().openRawResource(R.raw.font_lib)) {
            font = in.readAllBytes();
        }
        assertArrayEquals(font, Files.readAllBytes(file.toPath()));

        // Registers the provider under the authority fonts.lib, so the URI below resolves to it.
        Robolectric.setupContentProvider(CacheProvider.class, "fonts.lib");
        ByteBuffer mapped = TypefaceCompatUtil.mapFontFile(context, null, Uri.parse("content://fonts.lib/" + file.getName()));
        assertTrue(mapped.isReadOnly());
        byte[] bytes = new byte[mapped.remaining()];
        mapped.get(bytes);
        assertArrayEquals(font, bytes);

        // No provider is registered for this authority, so mapping yields null rather than an
        // exception.
        assertNull(TypefaceCompatUtil.mapFontFile(context, null, Uri.parse("content://nobody.lib/font")));
        InputStream broken = new InputStream() {
            @Override public int read() throws IOException { throw new IOException("gone"); }
        };
        // The stream throws on the first read, so the copy reports false.
        assertFalse(TypefaceCompatUtil.copyStreamToFile(TypefaceCompatUtil.createTempFontFile(context), broken));
    }
}
