package butterknife.internal;

/**
 * ButterKnife ignores clicks after a click until its re-enabling runs on the main looper; Robolectric
 * drops that queue between tests, so a test that ended right after a click would leave the next
 * test's clicks ignored. A test starts with clicks enabled.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
