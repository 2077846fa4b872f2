package unnamed;

/**
 * Settings that a list hands to its adapter; the adapters read none of them yet.
 */
public final class AdapterConfig {
}
