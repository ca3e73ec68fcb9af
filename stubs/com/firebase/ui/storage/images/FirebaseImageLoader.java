// Stand-in for FirebaseUI's FirebaseImageLoader, not the real library: a Glide 3 model loader that
// reads a StorageReference's path from the folder that the system property "firebase.storage.dir"
// names (by default stubs/storage). A missing file fails the load, so Glide keeps the placeholder.
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FirebaseImageLoader implements StreamModelLoader<StorageReference> {

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final StorageReference reference, int width, int height) {
        return new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public InputStream loadData(Priority priority) throws IOException {
                stream = new FileInputStream(new File(System.getProperty("firebase.storage.dir", "stubs/storage"), reference.getPath()));
                return stream;
            }

            @Override
            public void cleanup() {
                try {
                    if (stream != null) stream.close();
                } catch (IOException ignored) {
                    // nothing left to release
                }
            }

            @Override
            public String getId() {
                return reference.getPath();
            }

            @Override
            public void cancel() {
            }
        };
    }
}
