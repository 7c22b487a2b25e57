package model;

/**
 * An item offered to TextDirectionHeuristicImpl.accepts.
 */
public interface ModelItem {
}
