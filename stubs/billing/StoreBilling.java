package billing;

/** Stand-in for the app store's billing: unless a test sets paid, no purchase completes. */
public class StoreBilling {

    public static boolean paid;

    private final java.util.Set<String> owned = new java.util.HashSet<>();

    public boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    public boolean purchase(String productId) {
        if (paid) {
            owned.add(productId);
        }
        return paid;
    }
}
