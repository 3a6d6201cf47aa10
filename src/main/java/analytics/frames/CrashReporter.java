/*
 * Turns errors into ErrorReport objects and hands them to listeners through ListenerNotifier tasks
 * posted on this provider. The constructor registers the reporter with a shared
 * ExceptionDispatcher so that uncaughtException can receive thread crashes. Crash reports carry
 * the breadcrumb entries from logs, while reportError sends caller-supplied errors with an empty
 * breadcrumb list. Crash reports are built only once enabled is true.
 */
package analytics.frames;

import com.flurry.sdk.CrashAppInfo;
import com.flurry.sdk.DataProvider;
import com.flurry.sdk.ErrorId;

import java.util.Collections;
import java.util.Map;

public final class CrashReporter extends DataProvider<ErrorReport> implements Thread.UncaughtExceptionHandler
{

    public BreadcrumbLog logs;

    public boolean enabled;


    public CrashReporter()
    {
        super("FlurryErrorProvider");



        this.enabled = false;
        this.logs = new BreadcrumbLog();

        ExceptionDispatcher exceptionDispatcher;

        // The shared dispatcher is created lazily under the class lock, so two reporters built at
        // once get the same instance.
        synchronized (ExceptionDispatcher.class)
        {

            if (ExceptionDispatcher.instance == null)
            {
                ExceptionDispatcher.instance = new ExceptionDispatcher();
            }
            exceptionDispatcher = ExceptionDispatcher.instance;
        }

        synchronized (exceptionDispatcher.handlers)
        {
            // The reporter is stored as a key with a null value, and the put is made under the
            // map's own lock.
            exceptionDispatcher.handlers.put(this, null);
        }

    }

    /**
     * Handed to post() for delivery to listeners. No breadcrumbs are attached here, unlike uncaught
     * exceptions.
     */
    public final void reportError(String id, long timestamp, String msg, String secureMessage, Throwable throwable, Map<String,
            String> infos, Map<String, String> params)
    {

        ErrorReport report = new ErrorReport(id, timestamp,
                msg, secureMessage, throwable, infos, params, Collections.emptyList());

        post(new ListenerNotifier(this, report));
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception)
    {
        exception.printStackTrace();

        long timestamp = System.currentTimeMillis();
        // The stack trace is always printed, but nothing is reported while enabled is false.
        if (this.enabled)
        {
            String text = "";
            StackTraceElement[] stack

                    = exception.getStackTrace();

            if (stack == null || stack.length <= 0)
            {

                if (exception.getMessage() != null)
                {
                    text = exception.getMessage();
                }
            } else
            {
                // With a non-empty stack, the text holds only the message wrapped as " (msg)\n",
                // or stays empty when there is no message; e.g. the message "boom" gives "
                // (boom)\n".
                StringBuilder sb = new StringBuilder();

                if (exception.getMessage() != null)
                {
                    sb.append(" (");
                    sb.append(exception.getMessage());
                    sb.append(")\n");
                }
                text = sb.toString();
            }

            Map<String, String> appInfo = CrashAppInfo.collect();
            String sectionName = ErrorId.UNCAUGHT_EXCEPTION_ID.id;

            String exceptionClassName = exception.getClass().getName();

            ErrorReport report = new ErrorReport(sectionName, timestamp,
                    text, exceptionClassName, exception, appInfo,
                    (Map)null, this.logs.getEntries());


            this.post(new ListenerNotifier(this, report));

        }

    }

}
