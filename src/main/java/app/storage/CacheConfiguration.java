package app.storage;

/**
 * The disk-buffer storage settings (storage.StorageSettings, which extends this) under the name
 * EventHandler kind 16 uses.
 */
public abstract class CacheConfiguration {
}
