/*
 * Exercises the routing proxy classes: calculating and matching a route through RoutingService,
 * parameters kept by requests, vectors of matching points and edges, and creation and deletion
 * through native pointers.
 */
package com.rallevia.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.core.StringVariantMap;
import com.rallevia.core.Variant;
import com.rallevia.core.VariantVector;
import com.rallevia.projections.EPSG4326;

import org.junit.Test;

/** The routing request, result, point, edge and vector proxies over the engine stand-in. */
public class RoutingTest {
    /**
     * Three points: 0.01° east, then 0.01° north, at latitude 30.
     */
    private static MapPosVector points() {
        MapPosVector points = new MapPosVector();
        points.add(new MapPos(115.00, 30.00));
        points.add(new MapPos(115.01, 30.00));
        points.add(new MapPos(115.01, 30.01));
        return points;
    }

    @Test
    public void routesAndMatchesThroughTheService() throws Exception {
        RoutingService service = new RoutingService();
        service.setProfile("car");
        assertEquals("car", service.getProfile());
        RoutingResult route = service.calculateRoute(new RoutingRequest(new EPSG4326(), points()));
        assertEquals(3, route.getPoints().size());
        // 0.01° north is about 1112 m, and 0.01° east at latitude 30 is 1112 × cos 30° ≈ 962 m; 5
        // m of tolerance.
        assertEquals(962 + 1112, route.getTotalDistance(), 5);

        RouteMatchingResult match = service.matchRoute(new RouteMatchingRequest(new EPSG4326(), points(), 10f));
        RouteMatchingPointVector matched = match.getMatchingPoints();
        RouteMatchingEdgeVector edges = match.getMatchingEdges();
        assertEquals(3, matched.size());
        assertEquals(2, edges.size());
        assertEquals(RouteMatchingPointType.ROUTE_MATCHING_POINT_MATCHED, matched.get(2).getType());
        // The last point lies on edge 1, the northward leg.
        assertEquals(1, matched.get(2).getEdgeIndex());
        assertEquals(30.01, matched.get(2).getPos().getY(), 1e-9);
        assertTrue(edges.get(1).containsAttribute("length"));
        // The length attribute is read through its string form.
        assertEquals(1112, Double.parseDouble(edges.get(1).getAttribute("length").toString()), 5);
        assertEquals(115.01, match.getPoints().get(1).getX(), 1e-9);
        assertTrue(match.getProjection() instanceof EPSG4326);
    }

    @Test
    public void requestsKeepTheirParameters() {
        RoutingRequest request = new RoutingRequest(new EPSG4326(), points());
        request.setCustomParameter("avoid", new Variant("toll"));
        request.setPointParameter(1, "stop", new Variant(true));
        VariantVector filters = new VariantVector();
        filters.add(new Variant("bridge"));
        request.setGeometryTagFilters(filters);
        assertEquals("toll", request.getCustomParameter("avoid").getString());
        assertTrue(request.getPointParameter(1, "stop").getBool());
        // An unset point parameter gives an empty string, while index 3 is past the three points
        // and throws.
        assertEquals("", request.getPointParameter(2, "stop").getString());
        assertThrows(IndexOutOfBoundsException.class, () -> request.getPointParameter(3, "stop"));
        assertEquals("bridge", request.getGeometryTagFilters().get(0).getString());
        assertEquals(3, request.getPoints().size());
        assertTrue(request.getProjection() instanceof EPSG4326);
        // Equality follows the native pointer, not the Java object.
        assertEquals(request, new RoutingRequest(RoutingRequest.getCPtr(request), false));

        RouteMatchingRequest matching = new RouteMatchingRequest(new EPSG4326(), points(), 7.5f);
        matching.setCustomParameter("mode", new Variant("walk"));
        matching.setPointParameter(0, "heading", new Variant("90"));
        assertEquals(7.5f, matching.getAccuracy(), 0);
        assertEquals("walk", matching.getCustomParameter("mode").getString());
        assertEquals("90", matching.getPointParameter(0, "heading").getString());
        assertEquals(115.01, matching.getPoints().get(2).getX(), 1e-9);
    }

    @Test
    public void vectorsHoldCopiesOfTheirItems() {
        RouteMatchingPointVector points = new RouteMatchingPointVector(4);
        // The constructor argument reserves capacity 4 but adds no items.
        assertTrue(points.isEmpty());
        assertEquals(4, points.capacity());
        RouteMatchingPoint point = new RouteMatchingPoint(new MapPos(1, 2), RouteMatchingPointType.ROUTE_MATCHING_POINT_MATCHED, 0);
        points.add(point);
        points.add(new RouteMatchingPoint());
        // Deleting the original after add leaves the vector's copy readable, as the y of 2 below
        // shows.
        point.delete();
        points.set(1, new RouteMatchingPoint(new MapPos(3, 4), RouteMatchingPointType.ROUTE_MATCHING_POINT_UNMATCHED, -1));
        assertEquals(2, points.get(0).getPos().getY(), 0);
        assertEquals(-1, points.get(1).getEdgeIndex());
        // reserve raises the capacity to 10.
        points.reserve(10);
        assertEquals(10, points.capacity());

        StringVariantMap attributes = new StringVariantMap();
        attributes.set("name", new Variant("G50"));
        RouteMatchingEdgeVector edges = new RouteMatchingEdgeVector();
        edges.add(new RouteMatchingEdge(attributes));
        edges.add(new RouteMatchingEdge());
        assertEquals("G50", edges.get(0).getAttribute("name").getString());
        assertTrue(!edges.get(1).containsAttribute("name"));
        // Index 2 is past the two edges.
        assertThrows(IndexOutOfBoundsException.class, () -> edges.get(2));

        RouteMatchingResult result = new RouteMatchingResult(new EPSG4326(), points, edges);
        // The result keeps its own copies, so clearing the vector leaves it two points, the second
        // at x = 3.
        points.clear();
        assertEquals(0, points.size());
        assertEquals(2, result.getMatchingPoints().size());
        assertEquals(2, result.getMatchingEdges().size());
        assertEquals(3, result.getPoints().get(1).getX(), 0);
    }

    @Test
    public void polymorphicCreationAndDelete() {
        RoutingService service = new RoutingService();
        long ptr = RoutingService.getCPtr(service);
        // The pointer of an existing Java object gives back that same object, and 0 gives null.
        assertSame(service, RoutingService.swigCreatePolymorphicInstance(ptr, false));
        assertNull(RoutingService.swigCreatePolymorphicInstance(0, false));
        service.swigReleaseOwnership();
        // Without ownership, delete leaves the native service alive, and its profile reads as
        // empty.
        service.delete();
        assertEquals("", new RoutingService(ptr, false).getProfile());

        RoutingService owned = new RoutingService();
        long ownedPtr = RoutingService.getCPtr(owned);
        owned.delete();
        // A second delete does nothing; the freed pointer then makes a new proxy throw.
        owned.delete();
        assertThrows(NullPointerException.class, () -> new RoutingService(ownedPtr, false).getProfile());
    }
}
