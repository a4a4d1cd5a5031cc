/*
 * Holds the output of route matching in a native object: the projection, the matched points and
 * the matched edges, all given at construction. Each getter fetches its part from the native
 * object on every call and wraps it in a new owning Java object, so repeated calls give separate
 * wrappers. RoutingService.matchRoute builds one of these from the non-zero address its native
 * call returns.
 */
package com.rallevia.routing;

import com.rallevia.core.MapPosVector;
import com.rallevia.projections.Projection;

/**
 * Route matching result.
 */
public class RouteMatchingResult {
  /**
   * Native address of the result. It is zero after delete, and getCPtr returns zero for null.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public RouteMatchingResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RouteMatchingResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native result only when owned. The flag is cleared first and the address zeroed
   * after, so the free happens at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RouteMatchingResultModuleJNI.delete_RouteMatchingResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override public boolean equals(Object obj) {
    return (obj instanceof RouteMatchingResult) && (((RouteMatchingResult)obj).swigGetRawPtr() == swigGetRawPtr());
  }
  
  @Override public int hashCode() {
    return (int)swigGetRawPtr();
  }
  
  public RouteMatchingResult(Projection projection, RouteMatchingPointVector points, RouteMatchingEdgeVector edges) {
    // The three arguments travel as native addresses, and a null one passes zero.
    this(RouteMatchingResultModuleJNI.new_RouteMatchingResult(Projection.getCPtr(projection), projection, RouteMatchingPointVector.getCPtr(points), points, RouteMatchingEdgeVector.getCPtr(edges), edges), true);
  }
  
  public Projection getProjection() {
    long cPtr = RouteMatchingResultModuleJNI.RouteMatchingResult_getProjection(swigCPtr, this);
    // A zero address gives null. Otherwise the wrapper matches the projection's runtime type and
    // owns its native object.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public MapPosVector getPoints() {
    // Returns plain positions as a MapPosVector, while getMatchingPoints returns
    // RouteMatchingPoint entries that carry a type and an edge index.
    return new MapPosVector(RouteMatchingResultModuleJNI.RouteMatchingResult_getPoints(swigCPtr, this), true);
  }
  
  public RouteMatchingEdgeVector getMatchingEdges() {
    // Each call wraps the native edge list in a new owning RouteMatchingEdgeVector.
    return new RouteMatchingEdgeVector(RouteMatchingResultModuleJNI.RouteMatchingResult_getMatchingEdges(swigCPtr, this), true);
  }
  
  public RouteMatchingPointVector getMatchingPoints() {
    // Each call wraps the native point list in a new owning RouteMatchingPointVector.
    return new RouteMatchingPointVector(RouteMatchingResultModuleJNI.RouteMatchingResult_getMatchingPoints(swigCPtr, this), true);
  }

  public String toString() {
    return RouteMatchingResultModuleJNI.RouteMatchingResult_toString(swigCPtr, this);
  }

  public long swigGetRawPtr() {
    return RouteMatchingResultModuleJNI.RouteMatchingResult_swigGetRawPtr(swigCPtr, this);
  }
}
