// Placeholder for the Open Measurement SDK script: measurement is not run in this build.
var OmidSessionClient = {};
