/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the results of reading metadata, parents and contents.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

import java.util.List;

public interface DriveApi {

    interface MetadataResult extends Result {
        Metadata getMetadata();
    }

    interface MetadataBufferResult extends Result {
        List<Metadata> getMetadataBuffer();
    }

    interface ContentsResult extends Result {
        Contents getContents();
    }
}
