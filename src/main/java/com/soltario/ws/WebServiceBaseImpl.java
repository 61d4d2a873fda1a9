/*
 * Serves session handling for the web service and gives subclasses an invoke helper that forwards
 * calls to a named remote service, with session state kept in a WebServiceHeader carried as a SOAP
 * header. ConnectToSession stores a header built from the caller's id. invoke fills in a default
 * URL when the header has none, gets a handler from the service locator and calls it. It then
 * resets the header from the result. releaseSession validates the header, may tell the remote
 * session service to finish, and clears the header. serviceLocator, urlProvider and
 * targetServiceName come from setters and must be set before use.
 */
package com.soltario.ws;

import com.soltario.logging.LoggerManager;
import com.soltario.service.beans.IInvocationResult;
import com.soltario.service.beans.Mode;
import com.soltario.service.client.IServiceLocator;
import com.soltario.service.client.invocationhandler.IRemoteInvocationHandler;
import com.soltario.service.client.providerinfo.SelfUrlAwareRemoteProviderInfo;
import com.soltario.services.ISessionService;

import javax.xml.ws.Holder;

import org.apache.log4j.Logger;

public class WebServiceBaseImpl implements WebServiceBase { 

	protected Logger logger;
	
    /**
     * Passed to the service locator as the service name on every invoke call.
     */
    protected String targetServiceName;
    
    private IServiceLocator serviceLocator;
    private SelfUrlAwareRemoteProviderInfo urlProvider;
    /**
     * Defaults to true, so releaseSession only clears the header and makes no remote call unless
     * this is switched off.
     */
    private boolean ignoreSessionTermination = true;
	
	public WebServiceBaseImpl() {
		LoggerManager loggerManager = LoggerManager.getInstance();
		// The logger name uses getClass(), so each subclass logs under its own class name.
		logger = loggerManager.getLogger("Debug", "WebService", null, null, getClass().getName());
		
	}
   
   public void ConnectToSession(String inId, Holder<WebServiceHeader> wsHeader) {
      logger.debug("ConnectToSession " + inId);
      if (wsHeader == null) {
    	  logger.debug("Create new Holder<WebServiceHeader>");
    	  wsHeader = new Holder<WebServiceHeader>();
      }
      // Any existing header value is replaced, not merged with the new id.
      wsHeader.value = new WebServiceHeader(inId);
 
      logger.debug("Exiting ConnectToSession " + inId);
   }
    


   public void releaseSession(Holder<WebServiceHeader> wsHeader) {
      // Each of the three checks throws WebServiceException before any remote call or clearing, so
      // the header is left untouched when validation fails.
      if (wsHeader == null) {
         String msg = "Failed to releaseSession. ws_header is null";
         logger.error(msg);
         throw new WebServiceException(msg);
      }
      
      if (wsHeader.value == null) {
         String msg = "Failed to releaseSession. ws_header.value is null";
         logger.error(msg);
         throw new WebServiceException(msg);
      }
      
      if (wsHeader.value.getUrl() == null) {
         String msg = "Failed to releaseSession. ws_header.value.getUrl() is null";
         logger.error(msg);
         throw new WebServiceException(msg);
      }
      if (!ignoreSessionTermination) {
        	  // The release goes to the session service at the header's URL in FINISH mode, with
        	  // the header's parameters as payload; the invocation result is discarded.
        	  IRemoteInvocationHandler sessionService = serviceLocator.getRemoteInvocationHandler(wsHeader.value.getUrl(), 
                                                                                                  ISessionService.class.getName(), 
                                                                                                  Mode.FINISH,
                                                                                                  new WebServiceParametersMap(wsHeader.value.getParameters()));
                         
              	 Object[] params = {};
                 sessionService.invoke("releaseSession", params);
       }
              
       
      // Reached whether or not the remote release ran; if that call throws, the header is not
      // cleared.
      wsHeader.value.clear();
   }

    /***
     * invokeService. 
     * Invoke the TargetService service using params info from ws_header 
     * @param mode Mode of invocation to init
     * @param wsHeader Holder of the ws_header carrying the session info
     * @param apiName Name of the api of the TargetService to invoke
     * @param params The params of the api of the TargetService to invoke
     * @return the return value of the api that was invoked on TargetService
     */
    protected Object invoke(Mode mode, Holder<WebServiceHeader> wsHeader, String apiName, Object[] params) {
   	 logger.debug("Invoking " + apiName + " on target " + targetServiceName);
   	 if (wsHeader == null) {
   		 logger.debug("Create new Holder<WebServiceHeader>");
   		 wsHeader = new Holder<WebServiceHeader>();
   	 }
   	 if (wsHeader.value == null) {
    		 logger.debug("Create new WebServiceHeader");
   		 wsHeader.value = new WebServiceHeader();
   	 }
   	 
   	 WebServiceHeader ws_header = wsHeader.value; //This is where session info is stored
   	 
        // A null or empty URL, as on the first call of a session, falls back to the provider's own
        // URL. That URL is saved into the header so later calls in the session reuse it.
        if (ws_header.getUrl() == null || ws_header.getUrl().equals("") ) {
        	String defaulturl = urlProvider.getUrl();
            if (defaulturl == null) {
                String msg = "No Session Info found.";
                logger.error(msg);
                throw new WebServiceException(msg);
            }
            else {
            	logger.debug("No Session Info found, Using default url calculation.");
            	ws_header.setUrl(defaulturl);
            }
        } 
        
        logger.debug("before invokeService: ThreadID=" + Thread.currentThread().getName()+Thread.currentThread().getId());
        // The header's parameter string is wrapped as the payload the locator sends along with the
        // call.
        IRemoteInvocationHandler handler = serviceLocator.getRemoteInvocationHandler(wsHeader.value.getUrl(), 
                                                                                             this.targetServiceName, 
                                                                                             mode, 
                                                                                             new WebServiceParametersMap(wsHeader.value.getParameters()));
        // Exceptions from the locator or handler propagate as they are; the header then keeps any
        // default URL set above but is not re-initialised from a result.
        IInvocationResult invocationResult = handler.invoke(apiName, params);
          
        logger.debug(apiName + " was invoked");                                                                                   
                                                                                    
        // The cast throws ClassCastException if the result carries another kind of payload. The
        // header is then reset to the partner URL and returned parameters, so the next call in the
        // session targets that partner.
        WebServiceParametersMap payload = (WebServiceParametersMap)invocationResult.getInvocationInfo().getPayload();
        wsHeader.value.init(invocationResult.getInvocationInfo().getPartnerUrl(), payload.getParameters());
        return invocationResult.getResult();
   }

    /**
     * @return the targetServiceName
     */
    public String getTargetServiceName() {
        return targetServiceName;
    }

    /**
     * @param targetServiceName the targetServiceName to set
     */
    public void setTargetServiceName(String targetServiceName) {
        this.targetServiceName = targetServiceName;
    }

    public SelfUrlAwareRemoteProviderInfo getUrlProvider() {
        return urlProvider;
    }

    public void setUrlProvider(SelfUrlAwareRemoteProviderInfo urlProvider) {
        this.urlProvider = urlProvider;
    }

    public IServiceLocator getServiceLocator() {
        return serviceLocator;
    }

    public void setServiceLocator(IServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }
    
    public boolean isIgnoreSessionTermination() {
        return ignoreSessionTermination;
    }

    public void setIgnoreSessionTermination(boolean ignoreSessionTermination) {
        this.ignoreSessionTermination = ignoreSessionTermination;
    }
}
