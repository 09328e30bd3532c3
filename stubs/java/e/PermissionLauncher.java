// Stand-in for AndroidX's activity result launcher.
package e;

public final class PermissionLauncher {
    private final c.ResultRegistry registry;
    private final String key;
    private final a0.ResultContract contract;

    public PermissionLauncher(c.ResultRegistry registry, String key, a0.ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }
}
