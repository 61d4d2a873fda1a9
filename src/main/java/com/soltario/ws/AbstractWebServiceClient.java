/*
 * Lazily builds an XFire client proxy for a JAX-WS annotated service interface, aimed at the URL
 * given through setUrl, and caches it for subclasses. setUrl must be called before the first
 * getService call, because later URL changes do not reach the cached proxy.
 */
package com.soltario.ws;

import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.client.XFireProxyFactory;
import org.codehaus.xfire.jaxws.JAXWSServiceFactory;
import org.codehaus.xfire.service.Service;

public abstract class AbstractWebServiceClient {
    private WebServiceBase service;
    private String url;
    
    protected WebServiceBase getService(Class<?> serviceClass) throws Exception {
        // Only the first call's serviceClass is used; every later call returns the cached proxy,
        // whatever class is passed.
        if (service == null) {
            Service serviceModel = new JAXWSServiceFactory(XFireFactory.newInstance().getXFire().getTransportManager())
                                            .create(serviceClass);
            service = (WebServiceBase) new XFireProxyFactory().create(serviceModel, url);
        }
        
        return this.service;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
