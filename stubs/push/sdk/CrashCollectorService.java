/*
 * Stand-in for the push SDK's crash collector service: only its name and class are registered here.
 */
package push.sdk;

public class CrashCollectorService {
}
