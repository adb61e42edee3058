package nl.galtetro.connector;

/**
 * Drawable resource IDs with type byte 0x02, in the same 0xPPTTEEEE form as ViewIds. These are the
 * icons the connector code shows, pinned in res/values/public.xml so they agree with the compiled
 * drawable table.
 */
public final class ResourceDrawables {
    public static final int camera=0x7f020050;
    public static final int folder=0x7f020051;
    public static final int newspaper=0x7f020052;
    public static final int no_media=0x7f020053;
    public static final int twitter=0x7f020054;
    public static final int video=0x7f020055;
}
