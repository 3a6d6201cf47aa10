// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the task handing written event files on.
package com.flurry.sdk;

import java.io.File;
import java.util.List;

public class EventFilesTask extends ProviderTask {
    public EventFilesTask(EventFileProvider owner, List<File> files) {
    }

    @Override
    public void execute() {
    }
}
