// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the task handing written event files on.
package com.flurry.sdk;

import java.io.File;
import java.util.List;

public class v2_2 extends ProviderTask {
    public v2_2(EventFileProvider owner, List<File> files) {
    }

    @Override
    public void execute() {
    }
}
