/*
 * Stand-in for the push SDK's message service: only its name and class are registered here.
 */
package push.sdk;

public class MessageService {
}
