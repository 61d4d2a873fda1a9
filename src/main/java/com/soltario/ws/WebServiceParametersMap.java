/*
 * Stores key=value pairs as one string in the form Arrays.toString produces, such as "[a=1, b=2]",
 * and edits that string directly. Each operation re-parses it by stripping the outer brackets and
 * splitting on ", ". The string is the payload handed to the service locator and read back from
 * invocation results.
 */
package com.soltario.ws;

import com.soltario.service.beans.IPayload;

import java.util.Arrays;

public class WebServiceParametersMap implements IPayload {
	private static final long serialVersionUID = 1L;
	private String parameters = "";
	
	public WebServiceParametersMap(String parameters) {
		this.parameters = parameters;
	}

	public boolean containsKey(String key) {
		boolean found = false;
        String[] pairs = calcParameters();
               
        for (int i=0;i<pairs.length;i++) {
           // A pair matches when it starts with the key followed by '='.
           if (pairs[i].startsWith(key + "=")) {
              found = true;
           }
        }
        return found;
	}

	public String get(String key) {
        String[] pairs = calcParameters();
               
        for (int i=0;i<pairs.length;i++) {
           if (pairs[i].startsWith(key + "=")) {
              // the value is everything after the first '='
              return pairs[i].substring((key + "=").length());
           }
        }
        return null;
	}

	public void put(String key, String value) {
		boolean found = false;
        String[] pairs = calcParameters();
        
        // Null or empty keys are ignored and leave the string unchanged.
        if (key == null || key.equals("")) //We dont want a NULL key
        {      	
        	return;
        }
               
        for (int i=0;i<pairs.length;i++) {
           if (pairs[i].startsWith(key + "=")) {
              pairs[i] = key + "=" + value;
              found = true;
           }
        }
        // Rebuilds the string from the updated pairs, e.g. put("b","3") on "[a=1, b=2]" gives
        // "[a=1, b=3]".
        parameters = Arrays.toString(pairs);
        if (!found) {
        	// A new key on an empty map gives "[k=v]". Otherwise the closing bracket is dropped
        	// and ", k=v]" appended, so "[a=1]" becomes "[a=1, k=v]".
        	if (pairs.length == 0) {
        		parameters = "[" + key + "=" + value + "]";
        	} else {
        		String subStr = parameters.substring(0, parameters.length()-1);
                
        		parameters = subStr + ", " + key + "=" + value + "]";
        	}
        }
	}

	public void remove(String key) {
		String[] pairs = calcParameters();
		String removeStr = null;   
		// at tracks each pair's offset in the string. It starts after '[' and advances by the
		// pair's length plus the two-character separator.
		int at = 1, removeAt = 0;
		for (int i=0;i<pairs.length;i++) {
	           if (pairs[i].startsWith(key + "=")) {
	        	   removeStr = pairs[i];
	        	   removeAt = at;
	        	   
	        	   // A pair before the last loses its trailing ", ". The last of several loses its
	        	   // leading ", " by starting two characters earlier. Removing b from "[a=1,
	        	   // b=2]": removeAt=6-2=4, removeStr=", b=2", giving "[a=1]".
	        	   if (i < pairs.length - 1) {
	        		   removeStr += ", ";
	        	   } else if (i > 0) {
	        		   removeStr = ", " + removeStr;
	        		   removeAt -= 2;
	        	   }
	           }
	           at += pairs[i].length() + 2;
	       }
	 
		if (removeStr != null) {
			parameters = parameters.substring(0, removeAt) + parameters.substring(removeAt + removeStr.length());
		}
	}

	public void clear() {
		parameters = "";
	}
	
	private String[] calcParameters() {
		String[] pairs = null;

		// Strings of length two or less, such as "" or "[]", yield no pairs.
		if ((parameters != null) && (parameters.length() > 2)) {
	        
	        String parametersWithoutBrackets = parameters.substring(1,parameters.length()-1);
	        pairs = parametersWithoutBrackets.split(", ");
		} else {
			//if we give no pairs - then the loops will not run
			pairs = new String[0];
		}
		
		return pairs;
	}
	
	public String getParameters() {
		return parameters;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

}
