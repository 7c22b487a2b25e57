package model;

/**
 * The root that a type-3 TextDirectionHeuristicImpl is built over; nothing in the app builds one.
 */
public interface ModelRoot {
}
