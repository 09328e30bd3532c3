// Stand-in for the remote-config library's component: provides the one repository.
package t2;

import java.util.function.Supplier;

public final class ConfigComponent {
    public final Supplier<ConfigRepository> repositoryProvider;

    public ConfigComponent(B1.ContextModule module) {
        ConfigRepository repository = new ConfigRepository(module.context);
        repositoryProvider = () -> repository;
    }
}
