/*
 * Builds IRoad and IRoadEditor views as anonymous subclasses of AbstractRoad and
 * AbstractRoadEditor that return the captured Road or RoadEditor; a Road given for editing is
 * first wrapped in a new RoadEditor.
 */
package com.solravo.road;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;

/**
 * Wraps a Road or a RoadEditor in the IRoad / IRoadEditor views.
 */
public class RoadImpl {
    public static IRoad roadInstance(Road road) {
        return new AbstractRoad() {
            @Override
            protected Road road() {
                return road;
            }
        };
    }

    public static IRoadEditor roadEditorInstance(Road road) {
        return roadEditorInstance(new RoadEditor(road));
    }

    public static IRoadEditor roadEditorInstance(RoadEditor roadEditor) {
        // Made once per editor view, so every getRoad call on that view returns this same IRoad.
        IRoad road = roadInstance(roadEditor.getRoad());
        return new AbstractRoadEditor() {
            @Override
            protected RoadEditor roadEditor() {
                return roadEditor;
            }

            @Override
            public IRoad getRoad() {
                return road;
            }
        };
    }
}
