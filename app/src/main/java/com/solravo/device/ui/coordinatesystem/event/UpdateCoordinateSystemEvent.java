package com.solravo.device.ui.coordinatesystem.event;

/**
 * Posted on the EventBus when the coordinate system being edited should be shown again.
 */
public class UpdateCoordinateSystemEvent {
}
