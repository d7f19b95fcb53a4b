/*
 * Declares a single callback that receives a long number on request.
 */
package app.decode;

public interface DemandRequester
{

    void request( long number );
}
