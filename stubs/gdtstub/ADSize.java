// Stand-in for the GDT ad SDK's banner size (no registry serves the SDK).
package gdtstub;

public class ADSize {
    public static final ADSize BANNER = new ADSize();
}
