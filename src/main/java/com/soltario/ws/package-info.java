/**
 * Sets the XML namespace and qualified element form for JAXB types in this package.
 */
@XmlSchema(namespace = "http://ws.soltario.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.soltario.ws;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
