/*
 * Gives a document-file view of one Storage Access Framework URI, answering each query with a
 * fresh lookup on the uri through helper queries. Creating, listing and renaming go through
 * DocumentsContract. Children and created documents are new instances that pass this one to the
 * base constructor. Failures are turned into false, null or a shorter listing rather than thrown.
 * uri is the only mutable field and changes only on a successful rename.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class SafDocumentFile extends DocumentFileBase {
    public final Context context;
    public Uri uri;

    public SafDocumentFile(SafDocumentFile docFile, Context context, Uri uri) {
        super(docFile);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final boolean canRead() {
        // A non-zero result from the permission check returns false before any query is made.
        if (((Context) context).checkCallingOrSelfUriPermission(uri, 1) != 0) {
            return false;
        }
        String mime = ComposeAppUtils.queryString(context, uri, "mime_type");
        // The document also has to report a non-empty MIME type, so a document without one counts
        // as unreadable.
        return TextUtils.isEmpty(mime) ? false : true;
    }

    @Override
    public final boolean canWrite() {
        if (((Context) context).checkCallingOrSelfUriPermission(uri, 2) != 0) {
            return false;
        }
        String mime = ComposeAppUtils.queryString(context, uri, "mime_type");
        int flags = (int) ComposeAppUtils.queryLong(context, uri, "flags", 0);
        if (TextUtils.isEmpty(mime)) {
            return false;
        }
        // For example, a plain file with flags 8 fails both tests here and also fails the final
        // test. The same file with flags 10 passes the final test on bit 2.
        if ((flags & 4) != 0 || ("vnd.android.document/directory".equals(mime) && (flags & 8) != 0)) {
            return true;
        }
        return (!TextUtils.isEmpty(mime) && (flags & 2) != 0) ? true : false;
    }

    @Override
    public final DocumentFileBase createDirectory(String displayName) {
        ContentResolver resolver = context.getContentResolver();
        Uri parentUri = uri;
        Uri created = null;
        // Any exception from the provider is swallowed, so every failure yields null instead of a
        // new child.
        try {
            created = DocumentsContract.createDocument(resolver, parentUri, "vnd.android.document/directory", displayName);
        } catch (Exception ignored) {
        }
        // The new instance passes this one to the base constructor.
        return created != null ? new SafDocumentFile(this, context, created) : null;
    }

    @Override
    public final DocumentFileBase createFile(String mimeType, String displayName) {
        ContentResolver resolver = context.getContentResolver();
        Uri parentUri = uri;
        Uri created = null;
        try {
            // Works like createDirectory but with the caller's MIME type; failures again give
            // null.
            created = DocumentsContract.createDocument(resolver, parentUri, mimeType, displayName);
        } catch (Exception ignored) {
        }
        return created != null ? new SafDocumentFile(this, context, created) : null;
    }

    @Override
    public final boolean delete() {
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri u = uri;
            // Returns the provider's answer; any exception becomes false.
            boolean deleted = DocumentsContract.deleteDocument(resolver, u);
            return deleted;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean exists() {
        ContentResolver resolver = context.getContentResolver();
        Uri u = uri;
        Cursor cursor = null;
        String[] projection = {"document_id"};
        try {
            // Only document_id is requested, because the row count alone decides whether the
            // document exists. A failing query is logged and gives false.
            cursor = resolver.query(u, projection, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        } finally {
            // closeQuietly runs on every path, including when the query threw before cursor was
            // assigned.
            ComposeAppUtils.closeQuietly(cursor);
        }
    }

    @Override
    public final String getName() {
        Uri u = uri;
        return ComposeAppUtils.queryString(context, u, "_display_name");
    }

    @Override
    public final String getType() {
        Context ctx = context;
        Uri u = uri;
        String mime = ComposeAppUtils.queryString(ctx, u, "mime_type");
        // Directories report no type, so getType returns null for them even though the MIME column
        // holds a value.
        return "vnd.android.document/directory".equals(mime) ? null : mime;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final boolean isDirectory() {
        Context ctx = context;
        Uri u = uri;
        String mime = ComposeAppUtils.queryString(ctx, u, "mime_type");
        return "vnd.android.document/directory".equals(mime);
    }

    @Override
    public final boolean isFile() {
        Context ctx = context;
        Uri u = uri;
        String mime = ComposeAppUtils.queryString(ctx, u, "mime_type");
        if ("vnd.android.document/directory".equals(mime)) {
            return false;
        }
        // A file is anything with a non-empty MIME type other than the directory type, so a
        // document with no MIME type is neither a file nor a directory.
        return !TextUtils.isEmpty(mime);
    }

    @Override
    public final long length() {
        Context ctx = context;
        Uri u = uri;
        // Size falls back to 0 when the column gives no value.
        return ComposeAppUtils.queryLong(ctx, u, "_size", 0);
    }

    @Override
    public final DocumentFileBase[] listFiles() {
        Context ctx = context;
        ContentResolver resolver = ((Context) ctx).getContentResolver();
        Uri documentUri = uri;
        // Children are listed with tree-based URIs, so uri is expected to be a document URI within
        // a tree.
        String documentId = DocumentsContract.getDocumentId(documentUri);
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, documentId);
        ArrayList<Uri> results = new ArrayList<>();
        Cursor c = null;
        String[] projection = {"document_id"};
        try {
            c = resolver.query(childrenUri, projection, null, null, null);
            // Each row's first column is a child id, which is turned into a URI under the same
            // tree as this document.
            while (c.moveToNext()) {
                String childId = c.getString(0);
                Uri childUri = DocumentsContract.buildDocumentUriUsingTree(uri, childId);
                results.add(childUri);
            }
        } catch (Exception e) {
            // A query failure is logged and keeps whatever children were collected so far, which
            // may be none.
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (c != null) {
                try {
                    // Runtime exceptions from closing propagate, while checked ones are dropped.
                    CursorUtils.closeQuietly(c);
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
        // The array is sized to the count, so an empty listing gives an empty array, never null.
        Uri[] uris = (Uri[]) results.toArray(new Uri[results.size()]);

        DocumentFileBase[] files = new DocumentFileBase[uris.length];
        for (int i = 0; i < uris.length; i++) {
            Uri childUri = uris[i];
            files[i] = new SafDocumentFile(this, (Context) ctx, childUri);
        }
        return files;
    }

    @Override
    public final boolean renameTo(String displayName) {
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri u = uri;
            // The returned URI replaces uri, so later queries target the renamed document. A null
            // result or an exception leaves uri unchanged and returns false.
            Uri result = DocumentsContract.renameDocument(resolver, u, displayName);
            if (result != null) {
                uri = result;
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
