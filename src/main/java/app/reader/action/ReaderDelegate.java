/*
 * SingleTransformer passed to compose() so a Single runs on the schedulers that
 * AppUtils.applySchedulers sets up; callers such as the history menu pick one of the STYLE
 * constants.
 */
package app.reader.action;

import app.util.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * All twelve instances differ only in index. apply() never reads the index and always passes the
 * upstream to AppUtils.applySchedulers.
 */
public final class ReaderDelegate implements SingleTransformer {
    public final int index;

   public ReaderDelegate(int i) {
        this.index = i;
    }

     /**
      * Shared constants, so callers reuse one instance per number instead of creating a
      * transformer for each compose call.
      */
     public static final ReaderDelegate STYLE_0 = new ReaderDelegate(0);
    public static final ReaderDelegate STYLE_1 = new ReaderDelegate(1);
    public static final ReaderDelegate STYLE_2 = new ReaderDelegate(2);
    public static final ReaderDelegate STYLE_3 = new ReaderDelegate(3);
    public static final ReaderDelegate STYLE_4 = new ReaderDelegate(4);
    public static final ReaderDelegate STYLE_5 = new ReaderDelegate(5);
    public static final ReaderDelegate STYLE_6 = new ReaderDelegate(6);
    public static final ReaderDelegate STYLE_7 = new ReaderDelegate(7);
    public static final ReaderDelegate STYLE_8 = new ReaderDelegate(8);
    public static final ReaderDelegate STYLE_9 = new ReaderDelegate(9);
    public static final ReaderDelegate STYLE_10 = new ReaderDelegate(10);
    public static final ReaderDelegate STYLE_11 = new ReaderDelegate(11);

    @Override
    public final SingleSource apply(Single upstream) {
        return AppUtils.applySchedulers(upstream);
    }
}
