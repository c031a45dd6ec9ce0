/*
 * A plain holder whose only state is a mutable file path.
 */
package models;

/**
 * One saved image of the output folder, by its path.
 */
public class SavedEffect {
    public String path;

    public SavedEffect(String path) {
        this.path = path;
    }
}
