package lanvato.summervillagecanal.lwp;

public final class R {

    public static final class xml {
        public static final int wallpaper = 2130903040;
    }

    public static final class string {
        public static final int description = 2130968576;
    }

    public static final class drawable {
        public static final int icon = 2130837504;
    }

    public static final class attr {
    }
}
